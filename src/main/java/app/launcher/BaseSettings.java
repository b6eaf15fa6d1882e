package app.launcher;

/**
 * Declares nothing of its own beyond the DEFAULT_INDEX constant.
 */
public abstract class BaseSettings extends LimitableDispatcher
{
    public static final int DEFAULT_INDEX = 0;
    
    public BaseSettings() {
    }
}
