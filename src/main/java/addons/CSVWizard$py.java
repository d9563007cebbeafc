/*
 * Defines a Python module with one function, main, that prints a fixed string when it is called;
 * running the module body only imports solvelin and binds main. The constructor builds one PyCode
 * per body, each with an index, and call_function maps each index back to f$0 or main$1, so the
 * two must stay in step. getMain gives the module body to the runtime, and the static main uses it
 * to run the module as a program.
 */
package addons;

import org.python.compiler.APIVersion;
import org.python.compiler.Filename;
import org.python.compiler.MTime;
import org.python.core.CodeBootstrap;
import org.python.core.CodeLoader;
import org.python.core.Py;
import org.python.core.PyCode;
import org.python.core.PyFrame;
import org.python.core.PyFunction;
import org.python.core.PyFunctionTable;
import org.python.core.PyObject;
import org.python.core.PyRunnable;
import org.python.core.PyRunnableBootstrap;
import org.python.core.PyString;
import org.python.core.ThreadState;
import org.python.core.imp;

@APIVersion(37) @MTime(1528355471000L) @Filename("/home/user/solveLin/plugins/org.solvelin.scripting.app.mainplugin/2.4.0/scripts/addons/CSVWizard/__init__.py")
public class CSVWizard$py extends PyFunctionTable implements PyRunnable {
    /**
     * Set by the constructor and passed to every PyCode as the table whose call_function runs that
     * code's body.
     */
    static CSVWizard$py self;
    static PyCode f$0;
    static PyCode main$1;

    
    /**
     * Module body: binds solvelin and defines main, but never calls it, so loading the module prints
     * nothing.
     */
    public PyObject f$0(PyFrame frame, ThreadState state) {
        frame.setline(3);
        frame.setlocal("solvelin", imp.importOne("solvelin", frame, -1));
frame.setline(5);
      PyObject[] defaults = Py.EmptyObjects;
frame.setlocal("main", new PyFunction(frame.f_globals, defaults, main$1, (PyObject) null));
      defaults = null;
      frame.f_lasti = -1;
      return Py.None;
   }
 
    public PyObject main$1(PyFrame frame, ThreadState state) {
        frame.setline(9);
        Py.println(PyString.fromInterned("hola mundo"));
frame.setline(10);
        frame.f_lasti = -1;
        return Py.None;
   }

    public CSVWizard$py(String filename) {
      self = this;
      String[] varnames = new String[0];
      f$0 = Py.newCode(0, varnames, filename, "<module>", 0, false, false, self, 0, null, null, 0, 4096);
      varnames = new String[]{"args"};
      // The true flag lets main take any number of positional arguments, which are collected into
      // args; index 1 sends its calls to main$1.
      main$1 = Py.newCode(1, varnames, filename, "main", 5, true, false, self, 1, null, null, 0, 4097);
   }

    public PyCode getMain() {
      return f$0;
   }

    public static void main(String[] args) throws Exception {
      // The string given here becomes the filename stored in both code objects.
      Py.runMain(CodeLoader.createSimpleBootstrap(new CSVWizard$py("addons/CSVWizard$py").getMain()), args);
   }

    public static CodeBootstrap getCodeBootstrap() {
      return PyRunnableBootstrap.getFilenameConstructorReflectionBootstrap(CSVWizard$py.class);
   }

    // Runs the code body registered under the given function index.
    public PyObject call_function(int index, PyFrame frame, ThreadState state) {
      switch(index) {
         case 0:
        
            return this.f$0(frame, state);
         case 1:
        
            return this.main$1(frame, state);
         
            default:
        
                return null;
      }
   }
}
