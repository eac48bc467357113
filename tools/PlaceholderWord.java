/*
 * Reads a square PNG, samples one pixel for its colour, and overwrites it (or writes the third
 * argument) with a same-sized rounded square in that colour with the second argument's word
 * punched out.
 */
import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.font.GlyphVector;
import java.awt.geom.Rectangle2D;
import java.awt.geom.RoundRectangle2D;
import java.awt.image.BufferedImage;
import java.io.File;
import javax.imageio.ImageIO;

/**
 * Redraws a placeholder in res/drawable* for a button that has no text of its own: one solid
 * rounded square of the placeholder's size and colour, with a short word cut out of it
 * (transparent), so that the word still shows where Compose tints the icon.
 *
 *   java tools/PlaceholderWord.java src/main/res/drawable/ic_thumbs_up.png Yes
 */
public class PlaceholderWord {
    public static void main(String[] args) throws Exception {
        File file = new File(args[0]);
        BufferedImage old = ImageIO.read(file);
        int px = old.getWidth();
        // Near the top edge's middle: inside a disc or a square, and above any word already there.
        Color colour = new Color(old.getRGB(px / 2, px / 16), false);
        Font font = Font.createFont(Font.TRUETYPE_FONT,
            new File("/usr/share/fonts/truetype/dejavu/DejaVuSansCondensed-Bold.ttf"));

        BufferedImage img = new BufferedImage(px, px, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = img.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setRenderingHint(RenderingHints.KEY_FRACTIONALMETRICS, RenderingHints.VALUE_FRACTIONALMETRICS_ON);
        g.setColor(colour);
        // Arc width and height of px/2 give corners of radius px/4.
        g.fill(new RoundRectangle2D.Double(0, 0, px, px, px / 2.0, px / 2.0));
        // The largest size at which the word keeps a margin inside the square.
        for (float size = px; size > 4; size -= 0.25f) {
            GlyphVector word = font.deriveFont(size).createGlyphVector(g.getFontRenderContext(), args[1]);
            Rectangle2D b = word.getVisualBounds();
            // For px = 48 the word must fit within 42.24 by 36 pixels; if no size above 4 fits,
            // the square is written with no word.
            if (b.getWidth() <= px * 0.88 && b.getHeight() <= px * 0.75) {
                // DstOut erases the square wherever the glyphs cover it, so the word becomes
                // transparent rather than painted.
                g.setComposite(AlphaComposite.DstOut);
                // Offsetting by the visual bounds' centre centres the inked glyphs themselves, not
                // their baseline origin.
                g.drawGlyphVector(word, (float) (px / 2.0 - b.getCenterX()), (float) (px / 2.0 - b.getCenterY()));
                break;
            }
        }
        g.dispose();
        ImageIO.write(img, "png", args.length > 2 ? new File(args[2]) : file);
    }
}
