/*
 * Describes a Runnable unit of work with an id, a name and a settable state drawn from seven
 * values, START through TIMEOUT.
 */
package okaa.com.baselibrary.component.task;

public abstract interface ITask
        extends Runnable
{
    public static enum State
    {
        START,
        PAUSE,
        RUNNING,
        CANCEL,
        FINISH,
        ERROR,
        TIMEOUT;

        private State()
        {
        }
    }

    public abstract void run();

    public abstract int getId();

    public abstract String getName();

    public abstract State getState();

    public abstract void setState(State state);
}
