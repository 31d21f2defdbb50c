/*
 * Supplies the id, name and state that ITask requires and leaves run to subclasses; these getters
 * and setters are final. State starts at START and is volatile, so a change written on one thread
 * is seen by reads on others. toString builds a one-line summary that subclasses extend through
 * getChildString.
 */
package okaa.com.baselibrary.component.task;

public abstract class BaseTask
        implements ITask
{
    /**
     * Its text goes just before the closing " ]" in toString; it is empty by default.
     */
    protected String getChildString()
    {
        return "";
    }

    /**
     * id唯一标志。
     */
    private int mId;
    /**
     * 名称。
     */
    private String mName;

    /**
     * job状态。
     */
    private volatile State mState = State.START;

    @Override
    public final int getId()
    {
        return this.mId;
    }

    public final void setId(int id)
    {
        this.mId = id;
    }

    @Override
    public final String getName()
    {
        return this.mName;
    }

    public final void setName(String name)
    {
        this.mName = name;
    }

    @Override
    public final State getState()
    {
        return this.mState;
    }

    @Override
    public final void setState(State state)
    {
        this.mState = state;
    }

    public String toString()
    {
        StringBuilder sb = new StringBuilder(128);
        sb.append(getClass().getSimpleName());
        sb.append(" [ id=").append(this.mId);
        if (this.mName != null)
        {
            sb.append(" name=").append(this.mName);
        }
        sb.append(" state=").append(this.mState);
        sb.append(getChildString());
        sb.append(" ]");
        return sb.toString();
    }
}
