/*
 * Starts each command-line tool the way a user would and checks what it writes or prints.
 * DrawBitmap is called in-process. The other tools go through run, which launches their main class
 * in a fresh JVM inside a temporary folder and hands back the console text. The TemporaryFolder
 * rule gives every test its own folders, so names such as work can be reused from one test to the
 * next. run fails the test on any nonzero exit code, so tools that report an error must still exit
 * 0 for their message to be checked.
 */
package oracle.retail.stores.pos.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Point;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import oracle.retail.stores.pos.utility.performancetestharness.PerformanceTestHarness;
import oracle.retail.stores.pos.utility.tools.StoreTransactionGenerator;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * DrawBitmap, MakeTestBundle, HostFileTransfer, PerformanceTestHarness and StoreTransactionGenerator as their users start them.
 */
public class CommandLineToolsTest
{
    /**
     * JUnit creates this folder before each test and deletes it afterwards; newFolder throws if
     * the same name is requested twice within one test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** Runs the main class in a new JVM in the folder dir and returns what it printed. */
    private String run(File dir, Map<String, String> env, String... mainAndArgs) throws Exception
    {
        // Uses the running JVM's own java executable and class path, so the child loads exactly
        // the classes this test sees, whatever java comes first on PATH.
        List<String> command = new java.util.ArrayList<>(Arrays.asList(
                System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("java.class.path")));
        command.addAll(Arrays.asList(mainAndArgs));
        // Merging stderr into stdout lets one stream carry everything, so a single read drains the
        // child and error messages appear in the returned text.
        ProcessBuilder pb = new ProcessBuilder(command).directory(dir).redirectErrorStream(true);
        // Entries are laid over the inherited environment, so a PATH given here replaces the
        // parent's PATH while other variables are kept.
        pb.environment().putAll(env);
        Process p = pb.start();
        // The output is read to end of stream before waitFor, because a child whose pipe buffer
        // fills would block and never exit.
        String out = new String(p.getInputStream().readAllBytes());
        // The captured output is the assertion message, so a nonzero exit code shows what the tool
        // printed.
        assertEquals(out, 0, p.waitFor());
        return out;
    }

    @Test
    public void drawBitmapGivesBlackStrokesOnWhite() throws Exception
    {
        // Ten points running from (0,0) to (18,9), a short diagonal in point space.
        Point[] points = new Point[10];
        for (int i = 0; i < points.length; i++)
        {
            points[i] = new Point(i * 2, i);
        }
        DrawBitmap bitmap = new DrawBitmap();
        // Height is passed first and width second, as the 500-wide, 200-tall image below shows.
        bitmap.drawBitmap(200, 500, points);
        BufferedImage png = ImageIO.read(new ByteArrayInputStream(bitmap.getPngByteImage()));
        assertEquals(500, png.getWidth());
        assertEquals(200, png.getHeight());
        // the stroke runs from the top left corner down to about (200, 199)
        assertEquals(0x000000, png.getRGB(100, 99) & 0xffffff);
        // A pixel far to the right of the stroke stays white; masking with 0xffffff drops alpha so
        // that only the colour is compared.
        assertEquals(0xffffff, png.getRGB(400, 50) & 0xffffff);
        // Only the JPEG's width is checked, because JPEG is lossy and exact pixel colours are not
        // reliable.
        BufferedImage jpeg = ImageIO.read(new ByteArrayInputStream(bitmap.getJpegByteImage()));
        assertEquals(500, jpeg.getWidth());
        // stroke separators alone give a blank image
        bitmap.drawBitmap(200, 500, new Point[] {new Point(0xffff, 0xffff)});
        // The corner pixel lay on the first stroke and is now white, so drawBitmap starts from a
        // blank image instead of adding to the earlier strokes.
        assertEquals(0xffffff, ImageIO.read(new ByteArrayInputStream(bitmap.getPngByteImage())).getRGB(0, 0) & 0xffffff);
    }

    @Test
    public void makeTestBundleBracketsAndPadsEveryValue() throws Exception
    {
        File bundles = tmp.newFolder("bundles");
        // The comment line, a value with a space and a value that contains a second '=' show that
        // comments pass through unchanged and that everything after the first '=' is treated as
        // the value.
        Files.writeString(new File(bundles, "Labels_en.properties").toPath(), "# labels\ngreeting=Hello World\nx=a=b\n");
        Files.writeString(new File(bundles, "Menu.properties").toPath(), "y=abc\n");
        File work = tmp.newFolder("work");
        // The arguments are the locale suffix, the expansion factor and the source folder. Output
        // goes to a subfolder named after the suffix, and the suffix is added to file names that
        // had no locale, such as Menu.
        run(work, Map.of(), MakeTestBundle.class.getName(), "fr_test", "0.5", bundles.getPath());
        // 11 characters at 0.5 give 5 - 1 = 4 asterisks; 3 characters give none
        assertEquals("# labels\ngreeting=[Hello World****]\nx=[a=b]\n",
                Files.readString(new File(work, "fr_test/Labels_fr_test.properties").toPath()));
        assertEquals("y=[abc]\n", Files.readString(new File(work, "fr_test/Menu_fr_test.properties").toPath()));
        // A missing folder still exits with 0, so this message is the only sign of the failure.
        String out = run(work, Map.of(), MakeTestBundle.class.getName(), "fr_test", "0.5", "no-such-folder");
        assertTrue(out, out.contains("Invalid Directory name"));
    }

    @Test
    public void hostFileTransferFetchesTheListedFilesFromTheHost() throws Exception
    {
        // The files placed in host are the ones the tool should end up copying into the working
        // folder.
        File host = tmp.newFolder("host");
        Files.writeString(new File(host, "application.properties").toPath(), "StoreID=04241\n");
        Files.writeString(new File(host, "domain.properties").toPath(), "SizeCodeNumberFormat=0000\n");
        File work = tmp.newFolder("work");
        new File(work, "config").mkdir();
        // The tool reads config/rmihost.xml relative to its working folder; the first command line
        // shows that it used the name attribute as the host to open.
        Files.writeString(new File(work, "config/rmihost.xml").toPath(), "<rmihost name=\"storehost\" port=\"1099\"/>\n");
        // Putting stubs/bin in front of the inherited PATH makes any executable found there take
        // precedence in the child. FTP_HOST_DIR passes the host folder's path through the
        // environment.
        String path = new File("stubs/bin").getAbsolutePath() + File.pathSeparator + System.getenv("PATH");
        run(work, Map.of("PATH", path, "FTP_HOST_DIR", host.getPath()), HostFileTransfer.class.getName());
        assertEquals("open storehost", Files.readAllLines(new File(work, "ftpcommands.txt").toPath()).get(0));
        // HostFileTransfer does not wait for ftp
        File fetched = new File(work, "domain.properties");
        // Polls at most 100 times, 100 ms apart, for about ten seconds, until the file is
        // non-empty; after that the content check below fails instead of the test hanging.
        for (int i = 0; i < 100 && fetched.length() == 0; i++)
        {
            Thread.sleep(100);
        }
        // Only domain.properties was waited for, so this check relies on application.properties
        // having arrived no later.
        assertEquals("StoreID=04241\n", Files.readString(new File(work, "application.properties").toPath()));
        assertEquals("SizeCodeNumberFormat=0000\n", Files.readString(fetched.toPath()));
    }

    /** The harness shows its usage when arguments are missing. */
    @Test
    public void harnessShowsUsageForMissingArguments() throws Exception
    {
        // A single argument is not enough for the harness; it prints its usage and still exits 0.
        String output = run(tmp.getRoot(), Map.of(), PerformanceTestHarness.class.getName(), "1");
        assertTrue(output, output.contains("usage: PerformanceTestHarness"));
    }

    /** A sequence number that is not stored gives the generator's logged error on the console. */
    @Test
    public void storeTransactionGeneratorLogsAMissingTransactionToTheConsole() throws Exception
    {
        // The -D option comes before the class name, so it becomes a system property of the child
        // JVM and points DataManager.url at an H2 database file in the temp folder. The argument
        // 99 is the ID that the expected error names.
        String output = run(tmp.getRoot(), Map.of(), "-DDataManager.url=jdbc:h2:" + tmp.getRoot() + File.separator
                + "store", StoreTransactionGenerator.class.getName(), "99", "1");
        assertTrue(output, output.contains("ERROR AbstractRetrievalGenerator: Can't find transaction for ID 99"));
        assertTrue(output, output.contains("Transaction Could not be retrieved"));
        // A log4j:WARN line would mean logging had no configuration in the child, so its absence
        // shows that the ERROR line came through configured logging.
        assertFalse(output, output.contains("log4j:WARN"));
    }
}
