// Stand-in for the B4A runtime's AbsObjectWrapper (a wrapper holding one object), written from its callers.
package anywheresoftware.b4a;

public class AbsObjectWrapper<T> {
    private T object;

    public T getObject() {
        if (object == null) throw new RuntimeException("Object should first be initialized (" + getClass().getSimpleName() + ").");
        return object;
    }

    public T getObjectOrNull() { return object; }

    public void setObject(T o) { object = o; }

    public boolean IsInitialized() { return object != null; }

    /** Sets o (unwrapped if it is itself a wrapper) as w's object and returns w. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <W> W ConvertToWrapper(W w, Object o) {
        if (o instanceof AbsObjectWrapper) o = ((AbsObjectWrapper) o).getObjectOrNull();
        ((AbsObjectWrapper) w).setObject(o);
        return w;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + (object == null ? " (not initialized)" : ": " + object);
    }
}
