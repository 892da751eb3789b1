// Makes the placeholder images of src/main/assets and src/main/res: one solid shape per frame with a
// short word, as listed in the table below. Run from the project root: java tools/MakeAssets.java
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.File;
import javax.imageio.ImageIO;

public class MakeAssets {

    // path, size, frames (a count split by width, or columns x rows), shape, colours, label.
    // Shapes: R rectangle, C circle (C78: diameter 78 per cent of the frame), B background, T text only.
    // Colours: hex per frame separated by |, or - for one picked from the path.
    // Labels: one per frame separated by |, or one word followed by the frame number;
    // a leading ^ puts the label at the top.
    static final String TABLE = """
            data/bg.png                      480x800   1 B   -
            data/title.png                   385x180   1 R   -                            title
            data/bottone_continue.png        960x180   2 R   4CAF50|FF9800                start|continue
            data/bottone_levels.png          480x180   1 R   2196F3                       levels
            data/bottone_suoni.png           346x110   2 R   43A047|9E9E9E                sound on|sound off
            data/bottone_vibrazioni.png      346x110   2 R   00897B|9E9E9E                vibrate on|vibrate off
            data/continueMenu.jpg            480x800   1 B   -
            data/numbers.png                  660x73  10 T   202020                       0|1|2|3|4|5|6|7|8|9
            data/stend1.png                   168x90   2 R   9E9E9E|F5DEB3                ^locked|^open
            data/lancetta.png                 28x120   1 R   D32F2F                       needle
            data/freccia1.png                  70x70   1 C   FFC107                       prev
            data/freccia2.png                  70x70   1 C   FFC107                       next
            data/electricity.png              480x40   1 R   FFF176                       electricity
            data/freccia.png                  78x150   1 R   00E676                       exit
            data/jiaocheng.png               120x100   1 R   3F51B5                       guide
            data/gohome.png                  120x100   1 R   795548                       home
            data/moreComing.png              466x150   1 R   -                            more floors coming
            data/particle/particle.png          32x32   1 C   FFFFFF
            data/scene1a/bg.jpg              480x700   1 B   -                            ^floor 1
            data/scene1a/porta.jpg           242x330   2 R   8D5A2B|B0793F                door
            data/scene1a/pulsante.png          80x80   1 R   -                            push
            data/scene2a/bg.jpg              480x700   1 B   -                            ^floor 2
            data/scene2a/porta.jpg           242x330   2 R   8D5A2B|B0793F                door
            data/scene2a/pulsante.png          70x70   1 R   -                            push
            data/scene2a/pulsante1.png         60x60   1 R   -                            push
            data/scene3a/bg.jpg              480x700   1 B   -                            ^floor 3
            data/scene3a/porta.jpg           242x330   2 R   8D5A2B|B0793F                door
            data/scene3a/pulsante.png          120x60   2 R   -                            push|pressed
            data/scene3a/plant.png           150x300   1 R   -                            plant
            data/scene4a/bg.jpg              480x700   1 B   -                            ^floor 4
            data/scene4a/porta.jpg           242x330   2 R   8D5A2B|B0793F                door
            data/scene4a/estintore.png        70x150   1 R   -                            extinguisher
            data/scene5a/bg.jpg              480x700   1 B   -                            ^floor 5
            data/scene5a/porta.jpg           242x330   2 R   8D5A2B|B0793F                door
            data/scene5a/vetro1.png          170x120   1 R   -                            glass
            data/scene5a/vetro2.png          460x250   1 R   -                            broken glass
            data/scene5a/telefono.png          60x90   1 R   -                            phone
            data/scene6a/bg.jpg              480x700   1 B   -                            ^floor 6
            data/scene6a/porta.jpg           242x330   2 R   8D5A2B|B0793F                door
            data/scene6a/martello.png          90x60   1 R   -                            hammer
            data/scene6a/bottle.png          300x100   5 R   -                            bottle
            data/scene6a/bottle1.png          136x80   4 R   -                            bottle
            data/scene6a/bottle2.png           72x70   3 R   -                            bottle
            data/scene7a/bg.jpg              480x700   1 B   -                            ^floor 7
            data/scene7a/porta.jpg           242x330   2 R   8D5A2B|B0793F                door
            data/scene7a/phone.png             60x90   1 R   -                            phone
            data/scene7a/box.png             100x110   1 R   -                            box
            data/scene7a/sacco.png           150x150   1 R   -                            sack
            data/scene7a/pulsante.png          70x70   1 R   -                            push
            data/scene8a/bg.jpg              480x700   1 B   -                            ^floor 8
            data/scene8a/porta.jpg           242x330   2 R   8D5A2B|B0793F                door
            data/scene8a/racchetta.png        70x130   1 R   -                            racket
            data/scene8a/zanza.png             60x60   1 C   -                            fly
            data/scene9a/bg.jpg              480x700   1 B   -                            ^floor 9
            data/scene9a/porta.jpg           242x330   2 R   8D5A2B|B0793F                door
            data/scene9a/x.png                 50x50   1 C   -                            X
            data/scene9a/lente.png             80x80   1 C   -                            lens
            data/scene9a/tappeto.png         250x120   1 R   -                            rug
            data/scene10a/bg.jpg             480x700   1 B   -                            ^floor 10
            data/scene10a/porta.jpg          242x330   2 R   8D5A2B|B0793F                door
            data/scene10a/lettera.png         200x40   4 R   -                            letter
            data/scene10a/cassetta.png       360x120   4 R   -                            mailbox
            data/scene11a/bg.jpg             480x700   1 B   -                            ^floor 11
            data/scene11a/porta.jpg          242x330   2 R   8D5A2B|B0793F                door
            data/scene11a/puzzle.jpg         400x400 5x5 R   -
            data/scene12a/bg.jpg             480x700   1 B   -                            ^floor 12
            data/scene12a/porta.jpg          242x330   2 R   8D5A2B|B0793F                door
            data/scene12a/0.png                80x80   1 R   -                            tile 0
            data/scene12a/1.png                80x80   1 R   -                            tile 1
            data/scene12a/2.png                80x80   1 R   -                            tile 2
            data/scene12a/3.png                80x80   1 R   -                            tile 3
            data/scene13a/bg.jpg             480x700   1 B   -                            ^floor 13
            data/scene13a/porta.jpg          242x330   2 R   8D5A2B|B0793F                door
            data/scene14a/bg.jpg             480x700   1 B   -                            ^floor 14
            data/scene14a/porta.jpg          242x330   2 R   8D5A2B|B0793F                door
            data/scene14a/b0.png               60x60   1 C   -                            bubble
            data/scene14a/b1.png               60x60   1 C   -                            bubble
            data/scene14a/b2.png               60x60   1 C   -                            bubble
            data/scene15a/bg.jpg             480x700   1 B   -                            ^floor 15
            data/scene15a/porta.jpg          242x330   2 R   8D5A2B|B0793F                door
            data/scene15a/blu.png             280x70   4 R   1E40FF|4F6BFF|1530B0|7F95FF  blue
            data/scene15a/gialle.png          280x70   4 R   FFEB3B|FFD600|FFF59D|FBC02D  yellow
            data/scene16a/bg.jpg             480x700   1 B   -                            ^floor 16
            data/scene16a/porta.jpg          242x330   2 R   8D5A2B|B0793F                door
            data/scene16a/mondo.png          200x200   1 C   -                            globe
            data/scene16a/mondo1.png         220x240   1 R   -                            shadow
            data/scene16a/s.png              800x100   8 R   -                            hint
            data/scene16a/s1.png              480x70   8 R   -                            tile
            data/scene17a/bg.jpg             480x700   1 B   -                            ^floor 17
            data/scene17a/porta.jpg          242x330   2 R   8D5A2B|B0793F                door
            data/scene17a/tappeto.png         180x60   1 R   -                            rug
            data/scene17a/mano.png             60x80   1 R   -                            hand
            data/scene17a/sporco.png         112x130   1 R   -                            dirt
            data/scene17a/luce1.png            40x60   1 R   -                            light
            data/scene18a/bg.jpg             480x700   1 B   -                            ^floor 18
            data/scene18a/porta.jpg          242x330   2 R   8D5A2B|B0793F                door
            data/scene18a/pulsante.png         140x70   2 R   -                            off →|lit →
            data/scene19a/bg.jpg             480x700   1 B   -                            ^floor 19
            data/scene19a/porta.jpg          242x330   2 R   8D5A2B|B0793F                door
            data/scene19a/rosso.png            66x22   1 R   F44336                       red
            data/scene19a/blu.png              66x22   1 R   2962FF                       blue
            data/scene19a/giallo.png           66x22   1 R   FFEB3B                       yellow
            data/scene20a/bg.jpg             480x700   1 B   -                            ^floor 20
            data/scene20a/porta2.jpg         242x330   2 R   8D5A2B|B0793F                door
            data/scene20a/porta1.jpg         242x330   1 R   607D8B                       panel
            data/scene20a/pulsante.png        320x80   4 R   -                            push
            data/scene21a/bg.jpg             480x700   1 B   -                            ^floor 21
            data/scene21a/porta.jpg          242x330   2 R   8D5A2B|B0793F                door
            data/scene21a/mask.png           462x200   1 R   -                            mask
            data/scene21a/figure.png          210x70   3 R   -                            figure
            data/scene22a/bg.jpg             480x700   1 B   -                            ^floor 22
            data/scene22a/porta.jpg          242x330   2 R   8D5A2B|B0793F                door
            data/scene22a/offOn.png            160x60   2 R   -                            off|on
            data/scene23a/bg.jpg             480x700   1 B   -                            ^floor 23
            data/scene23a/porta.jpg          242x330   2 R   8D5A2B|B0793F                door
            data/scene23a/caccia.png          120x50   1 R   -                            screwdriver
            data/scene23a/vite.png             40x40   1 R   -                            screw
            data/scene23a/pulsante.png         120x60   2 R   -                            push|turned
            data/scene23a/viteFinale.png       40x40   1 R   -                            screw
            data/scene24a/bg.jpg             480x700   1 B   -                            ^floor 24
            data/scene24a/porta.jpg          242x330   2 R   8D5A2B|B0793F                door
            data/scene24a/figure.png         480x100   6 R   -                            figure
            data/scene25a/bg.jpg             480x700   1 B   -                            ^floor 25
            data/scene25a/porta.jpg          242x330   2 R   8D5A2B|B0793F                door
            data/scene25a/segni.png           840x70  12 R   -                            sign
            data/scene26a/bg.jpg             480x700   1 B   -                            ^floor 26
            data/scene26a/porta.jpg          242x330   2 R   8D5A2B|B0793F                door
            data/scene27a/bg.jpg             480x700   1 B   -                            ^floor 27
            data/scene27a/porta.jpg          242x330   2 R   8D5A2B|B0793F                door
            data/scene27a/corda.png           20x600   1 R   -                            rope
            data/scene27a/key.png              40x80   1 R   -                            key
            data/scene28a/bg.jpg             480x700   1 B   -                            ^floor 28
            data/scene28a/porta.jpg          242x330   2 R   8D5A2B|B0793F                door
            data/scene28a/edera.png          300x300   1 R   -                            ivy
            data/scene28a/coltello.png        100x40   1 R   -                            knife
            data/scene28a/lamp.png            55x100   1 R   -                            lamp
            data/scene29a/bg.jpg             480x700   1 B   -                            ^floor 29
            data/scene29a/porta.jpg          242x330   2 R   8D5A2B|B0793F                door
            data/scene29a/r.png               320x80   4 R   B71C1C|E53935|EF9A9A|FF1744  red
            data/scene29a/b.png               320x80   4 R   0D47A1|1E88E5|90CAF9|2979FF  blue
            data/scene29a/semi.png           888x200   6 R   -                            light
            data/scene30a/bg.jpg             480x700   1 B   -                            ^floor 30
            data/scene30a/porta.jpg          242x330   2 R   8D5A2B|B0793F                door
            data/scene30a/lancetta.png        24x100   1 R   -                            needle
            data/scene30a/pulsante.png         70x70   1 R   -                            push
            data/scene31a/bg.jpg             480x700   1 B   -                            ^floor 31
            data/scene31a/porta.jpg          242x330   2 R   8D5A2B|B0793F                door
            data/scene31a/specchio.png       120x120   1 R   -                            mirror
            data/scene31a/luceFinestra.png   200x400   1 R   -                            beam
            data/scene31a/cellaOK.png         200x60   1 R   -                            cell
            data/scene31a/luceSpecchio.png   480x420   1 R   -                            beam
            data/scene31a/traviFinestra.png  100x150   1 R   -                            bars
            data/scene32a/bg.jpg             480x700   1 B   -                            ^floor 32
            data/scene32a/porta.jpg          242x330   2 R   8D5A2B|B0793F                door
            data/scene32a/key.png            350x100   7 R   -                            key
            data/scene33a/bg.jpg             480x700   1 B   -                            ^floor 33
            data/scene33a/porta.jpg          242x330   2 R   8D5A2B|B0793F                door
            data/scene33a/sequenza.png       700x100   7 R   -                            step
            data/scene34a/bg.jpg             480x700   1 B   -                            ^floor 34
            data/scene34a/porta.jpg          242x330   2 R   8D5A2B|B0793F                door
            data/scene34a/0.png                90x90   1 C   -                            dial 0
            data/scene34a/1.png                90x90   1 C   -                            dial 1
            data/scene34a/2.png                90x90   1 C   -                            dial 2
            data/scene34a/3.png                90x90   1 C   -                            dial 3
            data/scene34a/pulsante.png         80x80   1 R   -                            push
            data/scene35a/bg.jpg             480x700   1 B   -                            ^floor 35
            data/scene35a/porta.jpg          242x330   2 R   8D5A2B|B0793F                door
            data/scene35a/0.png              348x348   1 C   E53935                       ^ring 0
            data/scene35a/1.png              348x348   1 C78 43A047                       ^ring 1
            data/scene35a/2.png              348x348   1 C56 1E88E5                       ^ring 2
            data/scene35a/3.png              348x348   1 C34 FDD835                       ^ring 3
            data/scene35a/button.png          320x80   4 R   E53935|43A047|1E88E5|FDD835  ring 0|ring 1|ring 2|ring 3
            data/scene36a/bg.jpg             480x700   1 B   -                            ^floor 36
            data/scene36a/porta.jpg          242x330   2 R   8D5A2B|B0793F                door
            data/scene36a/offOn.png           120x70   2 R   -                            off|on
            data/scene37a/bg.jpg             480x700   1 B   -                            ^floor 37
            data/scene37a/porta.jpg          242x330   2 R   8D5A2B|B0793F                door
            data/scene37a/flip.png           160x100   2 R   -                            back|front
            data/scene37a/number.png          495x55   9 R   -                            1|2|3|4|5|6|7|8|9
            data/scene38a/bg.jpg             480x700   1 B   -                            ^floor 38
            data/scene38a/porta.jpg          242x330   2 R   8D5A2B|B0793F                door
            data/scene38a/cuore.png            80x80   1 R   -                            heart
            data/scene38a/cappello.png         80x80   1 R   -                            hat
            data/scene39a/bg.jpg             480x700   1 B   -                            ^floor 39
            data/scene39a/porta.jpg          242x330   2 R   8D5A2B|B0793F                door
            data/scene39a/ruota.png          100x100   1 C   -                            wheel
            data/scene39a/ruotaBig.png       240x240   1 C   -                            wheel
            data/scene39a/ascia.png           80x120   1 R   -                            axe
            data/scene39a/lucchetto.png      100x120   1 R   -                            lock
            data/scene39a/pulsante.png         70x70   1 R   -                            push
            data/scene40a/bg.jpg             480x700   1 B   -                            ^floor 40
            data/scene40a/porta.jpg          242x330   2 R   8D5A2B|B0793F                door
            data/scene40a/luce.png            160x80   2 R   FFFFFF|E0E0E0                light
            data/scene40a/luceFinale.png     440x400   1 R   -                            glow
            data/scene41a/bg.jpg             480x700   1 B   -                            ^floor 41
            data/scene41a/porta.jpg          242x330   2 R   8D5A2B|B0793F                door
            data/scene41a/mano.png            490x90   7 R   -                            hand
            data/scene41a/segni.png           360x60   6 R   -                            sign
            data/scene42a/bg.jpg             480x700   1 B   -                            ^floor 42
            data/scene42a/porta.jpg          242x330   2 R   8D5A2B|B0793F                door
            data/scene42a/0a.png             390x150   1 R   -                            reel
            data/scene42a/1a.png             100x140   1 R   -                            reel 1
            data/scene42a/2a.png             100x140   1 R   -                            reel 2
            data/scene42a/3a.png             100x140   1 R   -                            reel 3
            data/scene42a/legno.png          290x200   1 R   -                            board
            data/scene42a/1.png                80x80   1 R   -                            piece 1
            data/scene42a/2.png                80x80   1 R   -                            piece 2
            data/scene42a/3.png                80x80   1 R   -                            piece 3
            data/scene43a/bg.jpg             480x700   1 B   -                            ^floor 43
            data/scene43a/porta1.jpg         242x330   2 R   8D5A2B|B0793F                door
            data/scene43a/porta.jpg          242x330   1 R   6D4C41                       cover
            data/scene43a/leva.png            120x80   2 R   -                            lever
            data/scene43a/stella.png           40x40   1 C   -                            star
            data/scene44a/bg.jpg             480x700   1 B   -                            ^floor 44
            data/scene44a/porta.jpg          242x330   2 R   8D5A2B|B0793F                door
            data/scene44a/alimenti.png      1760x220   8 R   -                            food
            data/scene44a/piccoli.png         640x70   8 R   -                            food
            data/scene44a/luce.png             40x40   1 R   -                            light
            data/scene45a/bg.jpg             480x700   1 B   -                            ^floor 45
            data/scene45a/porta.jpg          242x330   2 R   8D5A2B|B0793F                door
            data/scene45a/bottone.png         900x80  12 R   -                            push
            data/scene46a/bg.jpg             480x700   1 B   -                            ^floor 46
            data/scene46a/porta.jpg          242x330   2 R   8D5A2B|B0793F                door
            data/scene46a/box.png            180x140   1 R   -                            box
            data/scene46a/faldoni.png        240x120   6 R   -                            binder
            data/scene47a/bg.jpg             480x700   1 B   -                            ^floor 47
            data/scene47a/porta.jpg          242x330   2 R   8D5A2B|B0793F                door
            data/scene47a/luce.png           956x956   1 R   -                            light
            data/scene47a/key.png              70x40   1 R   -                            key
            data/scene47a/lucchetto.png      110x130   1 R   -                            lock
            data/scene47a/0.png               260x600   1 R   -                            frame
            data/scene47a/1.png               60x100   1 R   -                            piece 1
            data/scene47a/2.png               60x100   1 R   -                            piece 2
            data/scene47a/3.png               60x100   1 R   -                            piece 3
            data/scene47a/4.png               60x100   1 R   -                            piece 4
            data/scene47a/5.png               60x100   1 R   -                            piece 5
            data/scene47a/6.png               60x100   1 R   -                            piece 6
            data/scene47a/7.png               60x100   1 R   -                            piece 7
            data/scene47a/8.png               60x100   1 R   -                            piece 8
            data/scene48a/bg.jpg             480x700   1 B   -                            ^floor 48
            data/scene48a/porta.jpg          242x330   2 R   8D5A2B|B0793F                door
            data/scene48a/ruota.png          420x140   3 C   -                            wheel
            data/scene48a/pulsanti.png         270x90   3 R   -                            idle|ok|wrong
            data/scene49a/bg.jpg             480x700   1 B   -                            ^floor 49
            data/scene49a/porta.jpg          242x330   2 R   8D5A2B|B0793F                door
            data/scene49a/griglia.png        350x120   1 R   -                            staff
            data/scene49a/note.png            350x60   5 R   -                            note
            data/scene50a/bg.jpg             480x700   1 B   -                            ^floor 50
            data/scene50a/porta.jpg          242x330   2 R   8D5A2B|B0793F                door
            data/scene50a/pulsante.png         70x70   1 R   -                            push
            data/scene50a/bg2.png            480x330   1 R   -                            hint
            data/scene51a/bg.jpg             480x700   1 B   -                            ^floor 51
            data/scene51a/porta.jpg          242x330   2 R   8D5A2B|B0793F                door
            data/scene51a/puzzle.jpg         400x400 4x4 R   -
            data/scene51a/quadrato.jpg       100x100   1 R   -                            square
            data/scene52a/bg.jpg             480x700   1 B   -                            ^floor 52
            data/scene52a/porta.jpg          242x330   2 R   8D5A2B|B0793F                door
            data/scene52a/poligono.png       350x430   1 R   -                            board
            data/scene52a/anelli.png          540x90   6 C   -                            ring
            data/scene53a/bg.jpg             480x700   1 B   -                            ^floor 53
            data/scene53a/porta.jpg          242x330   2 R   8D5A2B|B0793F                door
            data/scene53a/pulsante.png       180x100   1 R   -                            push
            data/scene53a/x.png                70x70   1 C   -                            X
            data/scene54a/bg.jpg             480x700   1 B   -                            ^floor 54
            data/scene54a/porta.jpg          242x330   2 R   8D5A2B|B0793F                door
            data/scene55a/bg.jpg             480x700   1 B   -                            ^floor 55
            data/scene55a/porta.jpg          242x330   2 R   8D5A2B|B0793F                door
            data/scene55a/pulsante1.png        70x70   1 R   -                            push
            data/scene55a/pulsante2.png        70x70   1 R   -                            push
            data/scene56a/bg.jpg             480x700   1 B   -                            ^floor 56
            data/scene56a/porta.jpg          242x330   2 R   8D5A2B|B0793F                door
            data/scene56a/cerchio.png          40x56   1 C   -                            circle
            data/scene56a/picasso.jpg        110x150   1 R   -                            painting
            data/scene57a/bg.jpg             480x700   1 B   -                            ^floor 57
            data/scene57a/porta.jpg          242x330   2 R   8D5A2B|B0793F                door
            data/scene57a/cerchio0.png         80x40   2 C   -
            data/scene57a/cerchio1.png         80x40   2 C   -
            data/scene57a/cerchio2.png         80x40   2 C   -
            data/scene57a/cerchio3.png         80x40   2 C   -
            data/scene57a/cerchio4.png         80x40   2 C   -
            data/scene58a/bg.jpg             480x700   1 B   -                            ^floor 58
            data/scene58a/porta.jpg          242x330   2 R   8D5A2B|B0793F                door
            data/scene58a/cerchio.png          50x50   1 C   -                            circle
            data/scene59a/bg.jpg             480x700   1 B   -                            ^floor 59
            data/scene59a/porta.jpg          242x330   2 R   8D5A2B|B0793F                door
            data/scene59a/scopa.png          100x120   1 R   -                            broom
            data/scene59a/frecce.png          100x40   1 R   -                            arrows
            data/scene59a/pietre.png          280x70   1 R   -                            stones
            data/scene59a/quadro.png         110x110   1 R   -                            panel
            data/scene59a/destra.png         110x120   1 R   -                            right
            data/scene59a/sinistra.png       110x120   1 R   -                            left
            data/scene60a/bg.jpg             480x700   1 B   -                            ^floor 60
            data/scene60a/porta.jpg          242x330   2 R   8D5A2B|B0793F                door
            data/scene60a/pezza.png            70x50   1 R   -                            cloth
            data/scene60a/quadro1.jpg         80x110   1 R   -                            picture
            data/scene60a/quadro2.jpg         80x110   1 R   -                            picture
            data/scene60a/tappeto1.png        125x50   1 R   -                            tappeto1
            data/scene60a/tappeto2.png        125x50   1 R   -                            tappeto2
            data/scene60a/palla.png            50x50   1 C   -                            ball
            data/scene61a/bg.jpg             480x700   1 B   -                            ^floor 61
            data/scene61a/porta.jpg          242x330   2 R   8D5A2B|B0793F                door
            data/scene61a/barra.png           470x40   1 R   -                            bar
            data/scene61a/ruota.png            90x90   1 C   -                            wheel
            data/scene61a/indizio.png       1980x110   6 R   -                            hint
            data/scene61a/corona.png          640x80   8 R   -                            count
            data/scene62a/bg.jpg             480x700   1 B   -                            ^floor 62
            data/scene62a/porta.jpg          242x330   2 R   8D5A2B|B0793F                door
            data/scene62a/piramide.png       480x400   1 R   -                            pyramid
            data/scene63a/bg.jpg             480x700   1 B   -                            ^floor 63
            data/scene63a/porta.jpg          242x330   2 R   8D5A2B|B0793F                door
            data/scene63a/luce.png            110x80   1 R   -                            light
            data/scene63a/offOn.png           120x70   2 R   -                            off|on
            data/scene63a/palle.png           100x50   2 R   -                            tile|ball
            data/scene63a/tappeto.png        260x140   1 R   -                            rug
            data/scene64a/bg.jpg             480x700   1 B   -                            ^floor 64
            data/scene64a/porta.jpg          242x330   2 R   8D5A2B|B0793F                door
            data/scene64a/button.png           90x90   1 R   -                            push
            data/scene64a/freccia.png          40x80   1 R   -                            arrow
            data/scene65a/bg.jpg             480x700   1 B   -                            ^floor 65
            data/scene65a/porta.jpg          242x330   2 R   8D5A2B|B0793F                door
            data/scene65a/tubi.png           380x400   1 R   -                            pipes
            data/scene65a/r0.png             200x100   2 C   -                            wheel
            data/scene65a/ruota.png            70x70   1 C   -                            wheel
            res/drawable/loading.png         240x400   1 B   263238                       loading
            res/drawable/logo.png              72x72   1 C   00E676                       logo
            """;

    public static void main(String[] args) throws Exception {
        System.setProperty("java.awt.headless", "true");
        StringBuilder rows = new StringBuilder(TABLE);
        for (int n = 1; n <= 65; n++) {
            rows.append(String.format("res/raw/jc_%02d.png 240x400 1 B - floor %d%n", n, n));
        }
        for (String line : rows.toString().split("\n")) {
            if (!line.isBlank()) {
                String[] f = line.trim().split("\\s+", 6);
                make(f[0], f[1], f[2], f[3], f[4], f.length > 5 ? f[5] : "");
            }
        }
    }

    static void make(String path, String size, String frames, String shape, String colours, String label) throws Exception {
        String[] wh = size.split("x");
        int w = Integer.parseInt(wh[0]), h = Integer.parseInt(wh[1]);
        String[] cr = frames.split("x");
        int cols = Integer.parseInt(cr[0]), rows = cr.length > 1 ? Integer.parseInt(cr[1]) : 1;
        int n = cols * rows, fw = w / cols, fh = h / rows;
        boolean jpg = path.endsWith(".jpg");
        BufferedImage img = new BufferedImage(w, h, jpg ? BufferedImage.TYPE_INT_RGB : BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = img.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        String[] hexes = colours.split("\\|");
        String[] labels = label.split("\\|");
        boolean bg = shape.equals("B");
        float hue = (path.hashCode() & 0xffff) / 65536f;
        for (int i = 0; i < n; i++) {
            int x = (i % cols) * fw, y = (i / cols) * fh;
            Color c = colours.equals("-") ? Color.getHSBColor(hue + i * 0.382f, bg ? 0.3f : 0.6f, bg ? 0.45f : 0.9f)
                    : new Color(Integer.parseInt(hexes[i % hexes.length], 16));
            String text = labels.length > 1 ? labels[i] : n > 1 ? (label + " " + i).trim() : label;
            int top = y;
            g.setColor(c);
            if (shape.startsWith("C")) {
                int d = shape.length() > 1 ? Integer.parseInt(shape.substring(1)) : 100;
                top = y + (fh - fh * d / 100) / 2;
                g.fillOval(x + (fw - fw * d / 100) / 2, top, fw * d / 100, fh * d / 100);
            } else if (!shape.equals("T")) {
                g.fillRect(x, y, fw, fh);
            }
            Color ink = shape.equals("T") ? c
                    : 0.299 * c.getRed() + 0.587 * c.getGreen() + 0.114 * c.getBlue() > 140 ? Color.BLACK : Color.WHITE;
            boolean atTop = text.startsWith("^");
            text = text.replace("^", "");
            int boxH = atTop ? Math.min(Math.max(fh * 11 / 100, 20), 40) : fh;
            int boxW = shape.equals("T") ? fw * 45 / 100 : shape.startsWith("C") && !atTop ? fw * 7 / 10 : fw * 9 / 10;
            drawText(g, text, ink, x + fw / 2, top + (atTop ? 2 : 0), boxW, boxH);
        }
        g.dispose();
        File out = new File(path.startsWith("res/") ? "src/main/" + path : "src/main/assets/" + path);
        out.getParentFile().mkdirs();
        ImageIO.write(img, jpg ? "jpg" : "png", out);
        System.out.println(out + " " + size);
    }

    // Draws the text centred on cx in a box boxW x boxH whose top is at top, as large as fits.
    static void drawText(Graphics2D g, String text, Color ink, int cx, int top, int boxW, int boxH) {
        for (int size = Math.min(boxH * 8 / 10, 48); size >= 8 && !text.isEmpty(); size--) {
            g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, size));
            FontMetrics m = g.getFontMetrics();
            if (m.stringWidth(text) <= boxW && m.getAscent() <= boxH) {
                g.setColor(ink);
                g.drawString(text, cx - m.stringWidth(text) / 2, top + (boxH + m.getAscent() - m.getDescent()) / 2);
                return;
            }
        }
    }
}
