// Stand-in for the B4A JavaObject library (static fields and methods of a class by reflection), written from its callers.
package anywheresoftware.b4j.object;

import java.lang.reflect.Method;

public class JavaObject {
    private Class<?> cls;

    public JavaObject InitializeStatic(String className) throws Exception {
        cls = Class.forName(className);
        return this;
    }

    public Object GetField(String field) throws Exception {
        return cls.getField(field).get(null);
    }

    /** Calls the public static method with that name and number of parameters. */
    public Object RunMethod(String method, Object[] args) throws Exception {
        int n = args == null ? 0 : args.length;
        // Matches by name and parameter count only, not by argument types as the real JavaObject
        // does. Instance methods fail here because the target is null.
        for (Method m : cls.getMethods())
            if (m.getName().equals(method) && m.getParameterCount() == n) return m.invoke(null, args);
        throw new NoSuchMethodException(cls.getName() + "." + method);
    }
}
