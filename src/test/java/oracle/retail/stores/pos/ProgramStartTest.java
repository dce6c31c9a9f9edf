/*
 * Starts each entry point in its own JVM so that main, the working folder and the class path
 * behave as in real use. The version check runs from a jar built here; the number generator is
 * also tried against a damaged and an unusable number file.
 */
package oracle.retail.stores.pos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.jar.Attributes;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;

import oracle.retail.stores.common.utility.Version;
import oracle.retail.stores.pos.utility.TransactionNumberGenerator;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Starts PosVersion and TransactionNumberGenerator as their own programs.
 */
public class ProgramStartTest
{
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private String run(File workingDir, String classPath, Class<?> main) throws Exception
    {
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        // Merging stderr puts error output in the captured text; the working directory is where
        // the child resolves relative files such as the number file.
        Process process = new ProcessBuilder(java, "-cp", classPath, main.getName())
                .directory(workingDir).redirectErrorStream(true).start();
        // Reads all output before waiting, so the child can't stall on a full pipe.
        String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        // A non-zero exit fails the test with the child's output as the message.
        assertEquals(output, 0, process.waitFor());
        return output;
    }

    private void addClass(JarOutputStream jar, Class<?> type) throws Exception
    {
        String name = type.getName().replace('.', '/') + ".class";
        jar.putNextEntry(new JarEntry(name));
        jar.write(type.getClassLoader().getResourceAsStream(name).readAllBytes());
        jar.closeEntry();
    }

    @Test
    public void posVersionPrintsTheManifestTitleAndVersion() throws Exception
    {
        Manifest manifest = new Manifest();
        manifest.getMainAttributes().put(Attributes.Name.MANIFEST_VERSION, "1.0");
        manifest.getMainAttributes().put(Attributes.Name.IMPLEMENTATION_TITLE, "Register");
        manifest.getMainAttributes().put(Attributes.Name.IMPLEMENTATION_VERSION, "9.8.7");
        File jarFile = folder.newFile("pos.jar");
        try (JarOutputStream jar = new JarOutputStream(new FileOutputStream(jarFile), manifest))
        {
            // These two classes are the jar's whole content, and the jar is the child's whole
            // class path, so the manifest values can come only from here.
            addClass(jar, PosVersion.class);
            addClass(jar, Version.class);
        }
        String output = run(folder.getRoot(), jarFile.getPath(), PosVersion.class);
        assertTrue(output, output.contains("Package: oracle.retail.stores.pos"));
        assertTrue(output, output.contains("Name: Register"));
        assertTrue(output, output.contains("Version: 9.8.7"));
    }

    @Test
    public void transactionNumberGeneratorCountsFrom1000InItsWorkingFolder() throws Exception
    {
        File workingDir = folder.newFolder("register");
        // The test class path is reused, but the fresh folder means no number file exists yet.
        String classPath = System.getProperty("java.class.path");
        // Each run must read the value the previous run stored: 1000, then 1001, then 1002.
        for (int expected = 1000; expected <= 1002; expected++)
        {
            String output = run(workingDir, classPath, TransactionNumberGenerator.class);
            assertTrue(output, output.contains("The sequence number is: " + expected));
        }
        // The file stays eight bytes after three runs, so each run rewrites it instead of
        // appending.
        assertEquals(8, Files.size(new File(workingDir, "transnum.dat").toPath()));

        // a truncated number is not read as a new start, and a number that can't be stored is not handed out
        Files.write(new File(workingDir, "transnum.dat").toPath(), new byte[3]);
        // Since run also asserts exit status 0, the failure is expected in the output rather than
        // as an exit code.
        assertTrue(run(workingDir, classPath, TransactionNumberGenerator.class).contains("Failed"));
        File other = folder.newFolder("other");
        // A folder under the number file's name makes the file impossible to write.
        new File(other, "transnum.dat").mkdir();
        assertTrue(run(other, classPath, TransactionNumberGenerator.class).contains("Failed"));
    }
}
