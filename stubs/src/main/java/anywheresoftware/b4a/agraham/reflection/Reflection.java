// Stand-in for Agraham's Reflection library (calling a method of Target by name and parameter type names), written from its callers.
package anywheresoftware.b4a.agraham.reflection;

public class Reflection {
    public Object Target;

    public Object RunMethod4(String method, Object[] args, String[] types) throws Exception {
        Class<?>[] cls = new Class<?>[types.length];
        for (int i = 0; i < types.length; i++) cls[i] = Class.forName(types[i]);
        return Target.getClass().getMethod(method, cls).invoke(Target, args);
    }
}
