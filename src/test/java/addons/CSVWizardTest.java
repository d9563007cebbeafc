/*
 * Tests a Jython add-on by driving it through a PythonInterpreter. Each test gets a fresh
 * interpreter with ParametersIO, DynField and DynObject imported, then checks the printed
 * greeting, the modules' Java main entry points, and the XML round trip of parameters through
 * temporary files. SAVED is both the text write must produce and the input read must parse back.
 */
package addons;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.StringWriter;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.python.core.Py;
import org.python.core.PyException;
import org.python.util.PythonInterpreter;

/** Runs the add-on through Jython's import, as its host does, with stubs/ on python.path. */
public class CSVWizardTest {
    /**
     * Holds fields a, b, d and e but not c, which is declared with False. The unset b is written
     * empty, < and & are escaped, and é is encoded as UTF-8.
     */
    private static final String SAVED = "<parameters>\n  <a>1</a>\n  <b></b>\n  <d>x&lt;y&amp;z</d>\n  <e>caf\u00e9</e>\n</parameters>\n";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private PythonInterpreter py;

    @Before
    public void setUp() {
        // A new interpreter per test keeps Python globals such as p, f and path from leaking
        // between tests.
        py = new PythonInterpreter();
        py.exec("from addons.CSVWizard.parametersio import ParametersIO\nfrom dynobject import DynField, DynObject");
    }

    @Test
    public void mainPrintsGreeting() {
        StringWriter out = new StringWriter();
        py.setOut(out);
        py.exec("import addons.CSVWizard\naddons.CSVWizard.main('x')");
        assertEquals("hola mundo\n", out.toString());
    }

    @Test
    public void modulesRunTheirBodyFromJavaMain() throws Exception {
        // Runs each module body through its Java main; the test passes if nothing is thrown.
        CSVWizard$py.main(new String[0]);
        addons.CSVWizard.parametersio$py.main(new String[0]);
    }

    @Test
    public void writeSavesPersistentFieldsEscapedAndReplacesTheFile() throws Exception {
        File file = tmp.newFile();
        py.set("f", file);
        py.exec("p = DynObject([DynField('a'), DynField('b'), DynField('c', False), DynField('d'), DynField('e')])\n"
                + "p.setDynValue('a', 1)\np.setDynValue('c', 'c')\np.setDynValue('d', 'x<y&z')\np.setDynValue('e', u'caf\\u00e9')\n"
                + "ParametersIO().write(f, p)");
        assertEquals(SAVED, new String(Files.readAllBytes(file.toPath()), UTF_8));
        // A second write with fewer fields must replace the file, not append to it. A declared but
        // unset field is written as an empty element.
        py.exec("ParametersIO().write(f, DynObject([DynField('a')]))");
        assertEquals("<parameters>\n  <a></a>\n</parameters>\n", new String(Files.readAllBytes(file.toPath()), UTF_8));
    }

    @Test
    public void readSetsEachElementAsItsText() throws Exception {
        py.set("path", Files.write(tmp.newFile().toPath(), SAVED.getBytes(UTF_8)).toString());
        py.exec("p = DynObject()\nParametersIO().read(path, p)");
        // Read stores element text, so a comes back as the string '1' rather than 1.
        assertEquals(py.eval("{'a': '1', 'b': '', 'd': 'x<y&z', 'e': u'caf\\u00e9'}"), py.eval("p.values"));
    }

    @Test
    public void readOfAnotherRootRaisesKeyError() throws Exception {
        py.set("path", Files.write(tmp.newFile().toPath(), "<settings><a>1</a></settings>".getBytes(UTF_8)).toString());
        try {
            py.exec("ParametersIO().read(path, DynObject())");
            fail();
        } catch (PyException e) {
            // A root element other than parameters surfaces as a Python KeyError.
            assertTrue(e.match(Py.KeyError));
        }
    }
}
