// Stand-in for the B4A runtime's B4AException (a caught exception as B4A shows it), written from its callers.
package anywheresoftware.b4a.objects;

public class B4AException {
    private final Exception exception;

    public B4AException(Exception exception) { this.exception = exception; }

    @Override
    public String toString() {
        return exception == null ? "null" : "(" + exception.getClass().getSimpleName() + ") " + exception;
    }
}
