package com.telrilin.has;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.nortazo.floor.hundred.R;
import com.telrilin.AdInfo;
import com.telrilin.PointsStore;
import com.telrilin.ScoreCallback;
import com.telrilin.TelrilinSdk;

import java.util.ArrayList;
import java.util.List;

/**
 * 积分墙：当前积分（extra "showPoints"）和可安装的推荐应用。An offer opens AdActivity; its button
 * downloads it at once.
 */
public class PointsActivity extends Activity {

	private TextView txtPoint;
	private OfferAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.rent_wall_offer_layout);
		txtPoint = (TextView) findViewById(R.id.android_adgame_txtPoint);
		txtPoint.setVisibility(getIntent().getBooleanExtra("showPoints", false) ? View.VISIBLE : View.GONE);
		findViewById(R.id.btnBack).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		ListView list = (ListView) findViewById(android.R.id.list);
		list.setEmptyView(findViewById(R.id.listview_item_loading_result));
		adapter = new OfferAdapter(this);
		list.setAdapter(adapter);
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(PointsActivity.this, AdActivity.class);
				intent.putExtra("AdInfo", adapter.getItem(position));
				startActivity(intent);
			}
		});
	}

	/**
	 * Reads the balance and the offers again, e.g. after an install.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		PointsStore.getInstance(this).getPoints(new ScoreCallback() {
			@Override
			public void onPoints(int points) {
				txtPoint.setText("您当前的积分为：" + points);
			}

			@Override
			public void onInsufficientPoints() {
			}
		});
		TelrilinSdk sdk = TelrilinSdk.getInstance(this);
		List<AdInfo> offers = new ArrayList<AdInfo>();
		for (AdInfo ad : sdk.getAdManager(this).getAds()) {
			if (sdk.isAdVisible(ad) && !sdk.isPackageInstalled(ad.packageName)) {
				offers.add(ad);
			}
		}
		adapter.clear();
		adapter.addAll(offers);
	}

	private static final class OfferAdapter extends ArrayAdapter<AdInfo> {

		OfferAdapter(Context context) {
			super(context, 0);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view = convertView != null ? convertView
					: LayoutInflater.from(getContext()).inflate(R.layout.rent_wall_offer_item, parent, false);
			final AdInfo ad = getItem(position);
			((TextView) view.findViewById(R.id.textView1)).setText(ad.title);
			((TextView) view.findViewById(R.id.textView2)).setText(ad.memo);
			((TextView) view.findViewById(R.id.txtOperation)).setText("+" + ad.points + "积分");
			view.findViewById(R.id.btnOperation).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					AdActivity.download(getContext(), ad);
				}
			});
			return view;
		}
	}
}
