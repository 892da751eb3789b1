package com.telrilin;

import java.sql.Date;

/**
 * 一个已安装的积分应用的记录，由AdManager保存
 */
final class AdRecord {
	String packageName;
	Date startDate;
	Date endDate;
	// 0 = 刚安装
	int status;
	String memo;
	int apkType;
}
