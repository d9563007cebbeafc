/*
 * Saves the persistent dynamic fields of a parameters object to a flat XML file and loads them
 * back. write asks parameters.getDynClass().getDynFields() for its fields, skips those that are
 * not persistent, and writes each field as an element named after it inside a parameters root.
 * read parses such a file with xmltodict and passes each child element back through setDynValue.
 * Both methods accept either a path or an object that has getAbsolutePath. The constructor gives
 * each body an index that call_function maps back to it, so the indexes in both places must match.
 */
package addons.CSVWizard;

import java.util.Arrays;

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
import org.python.core.PyTuple;
import org.python.core.ThreadState;
import org.python.core.imp;

@APIVersion(37) @MTime(1528355471000L) @Filename("/home/user/solveLin/plugins/org.solvelin.scripting.app.mainplugin/2.4.0/scripts/addons/CSVWizard/parametersio.py")
public class parametersio$py extends PyFunctionTable implements PyRunnable {
    static parametersio$py self;
    /**
     * Code objects built by the constructor, numbered 0 to 4 in the same order that call_function
     * uses to dispatch them.
     */
    static PyCode f$0;
    static PyCode ParametersIO$1;
    static PyCode __init__$2;
    static PyCode write$3;
    static PyCode read$4;

    
    /**
     * Module body: imports solvelin and xmltodict and builds the ParametersIO class with object as its
     * only base.
     */
    public PyObject f$0(PyFrame frame, ThreadState state) {
        frame.setline(2);
        frame.setlocal("solvelin", imp.importOne("solvelin", frame, -1));
frame.setline(3);
        frame.setlocal("xmltodict", imp.importOne("xmltodict", frame, -1));
frame.setline(4);
        frame.setlocal("escape", imp.importFrom("xml.sax.saxutils", new String[]{"escape"}, frame, -1)[0]);
frame.setline(5);
      PyObject[] bases = new PyObject[]{frame.getname("object")};
      // makeClass runs the class body ParametersIO$1 once, and the locals that body returns become
      // the attributes of the class.
      PyObject parametersClass = Py.makeClass("ParametersIO", bases, ParametersIO$1);
      frame.setlocal("ParametersIO", parametersClass);
      parametersClass = null;
      Arrays.fill(bases, null);
      frame.f_lasti = -1;
      return Py.None;
   }

    public PyObject ParametersIO$1(PyFrame frame, ThreadState state) {
        // __module__ is copied from the module's __name__, so the class reports the module that
        // defines it.
        frame.setlocal("__module__", frame.getname("__name__"));
frame.setline(7);
      PyObject[] defaults = Py.EmptyObjects;
frame.setlocal("__init__", new PyFunction(frame.f_globals, defaults, __init__$2, (PyObject) null));
      defaults = null;
frame.setline(10);
      defaults = Py.EmptyObjects;
frame.setlocal("write", new PyFunction(frame.f_globals, defaults, write$3, (PyObject) null));
      defaults = null;
frame.setline(28);
      defaults = Py.EmptyObjects;
frame.setlocal("read", new PyFunction(frame.f_globals, defaults, read$4, (PyObject) null));
      defaults = null;
      return frame.getf_locals();
   }

    /**
     * __init__ takes only self and sets no state, so an instance carries nothing between calls to
     * write and read.
     */
    public PyObject __init__$2(PyFrame frame, ThreadState state) {
        frame.setline(8);
        frame.f_lasti = -1;
        return Py.None;
   }

    /**
     * Local slots follow the varnames given in the constructor: 1 fname, 2 parameters, 3
     * getAbsolutePath, 4 fout, 5 fields, 6 field, 7 name, 8 value.
     */
    public PyObject write$3(PyFrame frame, ThreadState state) {
        frame.setline(11);
        // getattr with a None default leaves a plain path string as it is, because a string has no
        // getAbsolutePath; an object that has the method is replaced by the absolute path it
        // returns.
        frame.setlocal(3, frame.getglobal("getattr").__call__(state, frame.getlocal(1), PyString.fromInterned("getAbsolutePath"), frame.getglobal("None")));
frame.setline(12);
        PyObject value = frame.getlocal(3)._ne(frame.getglobal("None"));
        if (value.__nonzero__()) {
frame.setline(13);
           value = frame.getlocal(3).__call__(state);
            frame.setlocal(1, value);
            value = null;
        }

frame.setline(15);
        // Mode w replaces any existing content of the file.
        value = frame.getglobal("open").__call__(state, frame.getlocal(1), PyString.fromInterned("w"));
        frame.setlocal(4, value);
        value = null;
frame.setline(16);
        frame.getlocal(4).__getattr__("write").__call__(state, PyString.fromInterned("<parameters>\n"));
frame.setline(17);
        value = frame.getlocal(2).__getattr__("getDynClass").__call__(state).__getattr__("getDynFields").__call__(state);
        frame.setlocal(5, value);
        value = null;
frame.setline(18);
        PyObject fieldIter = frame.getlocal(5).__iter__();

        while(true) {
frame.setline(18);
           PyObject field = fieldIter.__iternext__();
           // A null from __iternext__ means no fields are left, so the closing tag and close
           // happen here, after the last field has been handled.
           if (field == null) {
frame.setline(25);
              frame.getlocal(4).__getattr__("write").__call__(state, PyString.fromInterned("</parameters>\n"));
frame.setline(26);
              frame.getlocal(4).__getattr__("close").__call__(state);
              frame.f_lasti = -1;
              return Py.None;
           }

            frame.setlocal(6, field);
frame.setline(19);
           // Fields whose isPersistent is false are not written, so read will never restore them.
           if (frame.getlocal(6).__getattr__("isPersistent").__call__(state).__nonzero__()) {
frame.setline(20);
              value = frame.getlocal(6).__getattr__("getName").__call__(state);
               frame.setlocal(7, value);
               value = null;
frame.setline(21);
              value = frame.getlocal(2).__getattr__("getDynValue").__call__(state, frame.getlocal(7));
               frame.setlocal(8, value);
               value = null;
frame.setline(22);
              // A value of None becomes the empty string, so the field is written as an empty
              // element such as <gain></gain> rather than as the text None.
              value = frame.getlocal(8)._eq(frame.getglobal("None"));
               if (value.__nonzero__()) {
frame.setline(23);
                 value = PyString.fromInterned("");
                  frame.setlocal(8, value);
                  value = null;
               }

// Example: a field named gain with value 2.5 gives the line "  <gain>2.5</gain>". The value goes
// through %s first, so numbers and other objects are turned into text before escape sees them.
frame.setline(24);
              // The value is escaped, so a value such as "a<b" stays well-formed XML that read can
              // parse; the name is inserted as it is. The line is written as UTF-8, XML's default.
              frame.getlocal(4).__getattr__("write").__call__(state, PyString.fromInterned("  <%s>%s</%s>\n")._mod(new PyTuple(new PyObject[]{frame.getlocal(7), frame.getglobal("escape").__call__(state, PyString.fromInterned("%s")._mod(frame.getlocal(8))), frame.getlocal(7)})).__getattr__("encode").__call__(state, PyString.fromInterned("utf-8")));
           }
        }
   }

    /**
     * Local slots: 1 fname, 2 parameters, 3 getAbsolutePath, 4 fin, 5 d, 6 p, 7 k, 8 v. fname is
     * handled the same way as in write, so either a path or an object with getAbsolutePath is
     * accepted.
     */
    public PyObject read$4(PyFrame frame, ThreadState state) {
        frame.setline(29);
        frame.setlocal(3, frame.getglobal("getattr").__call__(state, frame.getlocal(1), PyString.fromInterned("getAbsolutePath"), frame.getglobal("None")));
frame.setline(30);
        PyObject value = frame.getlocal(3)._ne(frame.getglobal("None"));
        if (value.__nonzero__()) {
frame.setline(31);
           value = frame.getlocal(3).__call__(state);
            frame.setlocal(1, value);
            value = null;
        }

frame.setline(32);
        value = frame.getglobal("open").__call__(state, frame.getlocal(1), PyString.fromInterned("r"));
        frame.setlocal(4, value);
        value = null;
frame.setline(33);
        // The file is closed once parsed.
        value = frame.getglobal("xmltodict").__getattr__("parse").__call__(state, frame.getlocal(4));
        frame.setlocal(5, value);
        value = null;
        frame.getlocal(4).__getattr__("close").__call__(state);
frame.setline(34);
        // The root element must be named parameters, as write produces it; xmltodict turns its
        // children into a mapping from element name to content. For items to be available, the
        // root must contain at least one child element.
        value = frame.getlocal(5).__getitem__(PyString.fromInterned("parameters"));
        frame.setlocal(6, value);
        value = null;
frame.setline(35);
        // Each value goes to setDynValue exactly as xmltodict produced it, mostly as text, with no
        // conversion back to the field's type. A name that appears more than once in the file
        // arrives as a list of values.
        PyObject itemIter = frame.getlocal(6).__getattr__("items").__call__(state).__iter__();

        while(true) {
frame.setline(35);
           PyObject item = itemIter.__iternext__();
           if (item == null) {
              frame.f_lasti = -1;
              return Py.None;
           }

           // Unpack the (key, value) pair
           PyObject[] pair = Py.unpackSequence(item, 2);
           PyObject element = pair[0];
            frame.setlocal(7, element);
            element = null;
           element = pair[1];
            frame.setlocal(8, element);
            element = null;
            pair = null;
           frame.setline(36);
           frame.getlocal(2).__getattr__("setDynValue").__call__(state, frame.getlocal(7), frame.getlocal(8));
        }
   }

    /**
     * Each newCode call sets the argument count, the local names and the index that call_function
     * uses. write and read take three arguments (self, fname, parameters); the other names are
     * their locals, in the slot order their bodies use.
     */
    public parametersio$py(String filename) {
      self = this;
      String[] varnames = new String[0];
      f$0 = Py.newCode(0, varnames, filename, "<module>", 0, false, false, self, 0, null, null, 0, 4096);
      varnames = new String[0];
      ParametersIO$1 = Py.newCode(0, varnames, filename, "ParametersIO", 5, false, false, self, 1, null, null, 0, 4096);
      varnames = new String[]{"self"};
      __init__$2 = Py.newCode(1, varnames, filename, "__init__", 7, false, false, self, 2, null, null, 0, 4097);
      varnames = new String[]{"self", "fname", "parameters", "getAbsolutePath", "fout", "fields", "field", "name", "value"};
      write$3 = Py.newCode(3, varnames, filename, "write", 10, false, false, self, 3, null, null, 0, 4097);
      varnames = new String[]{"self", "fname", "parameters", "getAbsolutePath", "fin", "d", "p", "k", "v"};
      read$4 = Py.newCode(3, varnames, filename, "read", 28, false, false, self, 4, null, null, 0, 4097);
   }

    public PyCode getMain() {
      return f$0;
   }

    public static void main(String[] args) throws Exception {
      // Running the module on its own only defines the class; nothing is written or read.
      Py.runMain(CodeLoader.createSimpleBootstrap(new parametersio$py("addons/CSVWizard/parametersio$py").getMain()), args);
   }

    public static CodeBootstrap getCodeBootstrap() {
      return PyRunnableBootstrap.getFilenameConstructorReflectionBootstrap(parametersio$py.class);
   }

    // Runs the code body registered under the given function index.
    public PyObject call_function(int index, PyFrame frame, ThreadState state) {
      switch(index) {
         case 0:
        
            return this.f$0(frame, state);
         case 1:
        
            return this.ParametersIO$1(frame, state);
         case 2:
        
            return this.__init__$2(frame, state);
         case 3:
        
            return this.write$3(frame, state);
         case 4:
        
            return this.read$4(frame, state);
         
            default:
        
                // Any index outside 0 to 4 returns Java null instead of a Python value.
                return null;
      }
   }
}
