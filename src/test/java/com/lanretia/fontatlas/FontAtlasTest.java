/*
 * Checks FontAtlas: getTextForRect breaks text greedily into lines of the rectangle's width,
 * keeping a too-wide word whole and ending a line at each newline. Given a font name, it picks the
 * largest loaded size whose text height fits the rectangle, or the smallest size if none fits.
 * loadFonts groups listed .fnt files by the name before the dash. The results are read from
 * TextObject's private fields through reflection.
 */
package com.lanretia.fontatlas;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.math.Rectangle;
import com.lanretia.GdxTestSupport;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Set;
import org.junit.Before;
import org.junit.Test;

/** Word wrap and size choice, with libGDX's lsans-15 scaled to stand in for the game's sizes. */
public class FontAtlasTest {

    private static final Rectangle WIDE = new Rectangle(0, 0, 5000, 5000);
    private FontAtlas atlas;
    private BitmapFont font;

    @Before
    public void setUp() {
        // Setup must come before the font is built, because loading it reads through Gdx.files.
        GdxTestSupport.install();
        atlas = new FontAtlas();
        font = font(1f);
    }

    private static BitmapFont font(float scale) {
        BitmapFont f = new BitmapFont(Gdx.files.classpath("com/badlogic/gdx/utils/lsans-15.fnt"));
        f.getData().setScale(scale);
        return f;
    }

    private static float width(BitmapFont f, String s) {
        return new GlyphLayout(f, s).width;
    }

    /**
     * Reads a private field of TextObject by name through reflection, so renaming that field
     * breaks these tests only at run time.
     */
    private static Object field(TextObject t, String name) throws Exception {
        Field f = TextObject.class.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(t);
    }

    private String[] lines(String text, float maxWidth) throws Exception {
        Rectangle rect = new Rectangle(0, 0, maxWidth, 1000);
        // This overload takes the font directly, so only the width of the rectangle decides where
        // the lines break.
        TextObject t = atlas.getTextForRect(text, rect, font, 0, 0, 0, 0, 0, FontAtlas.Alignment.TOP_LEFT);
        return (String[]) field(t, "textLines");
    }

    @Test
    public void wrapsWordsGreedilyIntoLinesOfTheWidth() throws Exception {
        // Two words joined by their single space fit, three do not.
        float twoWords = width(font, "Anime Quiz") + 1;
        assertArrayEquals(new String[] {"Anime Quiz", "Duell"}, lines("Anime Quiz Duell", twoWords));
        assertArrayEquals(new String[] {"Anime Quiz Duell"}, lines("Anime Quiz Duell", 5000));
    }

    @Test
    public void aWordWiderThanTheLineGetsALineOfItsOwn() throws Exception {
        float narrow = width(font, "Spoiler");
        // "Spoilerwarnung" is wider than any line can be, yet it is kept whole on its own line
        // while the short words keep theirs.
        assertArrayEquals(new String[] {"ab", "Spoilerwarnung", "cd"}, lines("ab Spoilerwarnung cd", narrow));
    }

    @Test
    public void aLineBreakEndsTheLineAfterTheWordBeforeIt() throws Exception {
        // The width of 5000 would fit everything, so only the newline splits "Anime" from the
        // rest.
        assertArrayEquals(new String[] {"Anime", "Quiz Duell"}, lines("Anime\nQuiz Duell", 5000));
    }

    @Test
    public void sizesOfOneFontListedApartAreAllKept() throws Exception {
        when(Gdx.app.getType()).thenReturn(Application.ApplicationType.Android); // the handed-in folder is listed
        File dir = Files.createTempDirectory(new File("").getAbsoluteFile().toPath(), "fonts").toFile();
        try {
            FileHandle[] listed = new FileHandle[3];
            String[] names = {"a-10", "b-10", "a-12"}; // a's sizes not next to each other
            for (int i = 0; i < names.length; i++) {
                // Each name gets a copy of the .fnt and its .png page, so that every listed font
                // can load.
                Gdx.files.classpath("com/badlogic/gdx/utils/lsans-15.fnt").copyTo(new FileHandle(new File(dir, names[i] + ".fnt")));
                Gdx.files.classpath("com/badlogic/gdx/utils/lsans-15.png").copyTo(new FileHandle(new File(dir, names[i] + ".png")));
                listed[i] = new FileHandle(new File(dir, names[i] + ".fnt"));
            }
            // list() is overridden so that loadFonts sees the files in exactly this order,
            // whatever the file system would list.
            atlas.loadFonts(new FileHandle(dir) {
                @Override
                public FileHandle[] list() {
                    return listed;
                }
            });
            // Both "a-10" and "a-12" land under "a", even though "b-10" was listed between them.
            assertEquals(Set.of(10, 12), atlas.get("a").keySet());
            assertEquals(Set.of(10), atlas.get("b").keySet());
        } finally {
            // The folder is deleted even when an assertion fails.
            new FileHandle(dir).deleteDirectory();
        }
    }

    /** Keys are chosen so that HashMap order (18, 20, 10, 30) is neither ascending nor descending. */
    private HashMap<Integer, BitmapFont> addSizes() {
        HashMap<Integer, BitmapFont> sizes = new HashMap<>();
        for (int size : new int[] {10, 18, 20, 30}) {
            // lsans is a size-15 font, so scaling by size/15 makes each entry about as big as its
            // key.
            sizes.put(size, font(size / 15f));
        }
        atlas.put("lsans", sizes);
        return sizes;
    }

    private BitmapFont chosenFor(float height) throws Exception {
        Rectangle rect = new Rectangle(0, 0, 5000, height);
        // The width of 5000 keeps "Hallo" on one line, so only the height decides which size is
        // chosen.
        return (BitmapFont) field(atlas.getTextForRect("Hallo", rect, "lsans", FontAtlas.Alignment.MIDDLE_CENTER), "font");
    }

    @Test
    public void picksTheLargestSizeThatFitsTheHeight() throws Exception {
        HashMap<Integer, BitmapFont> sizes = addSizes();
        float h20 = new GlyphLayout(sizes.get(20), "Hallo").height;
        float h30 = new GlyphLayout(sizes.get(30), "Hallo").height;
        // A height between the heights of sizes 20 and 30 gives 20; exactly size 30's height gives
        // 30, so a height that matches exactly still counts as fitting.
        assertSame(sizes.get(20), chosenFor((h20 + h30) / 2));
        assertSame(sizes.get(30), chosenFor(h30));
    }

    @Test
    public void fallsBackToTheSmallestSizeWhenNoneFits() throws Exception {
        HashMap<Integer, BitmapFont> sizes = addSizes();
        // A height of 1 fits no size. The smallest size, 10, is chosen, not the first in HashMap
        // order, which is 18.
        assertSame(sizes.get(10), chosenFor(1));
    }
}
