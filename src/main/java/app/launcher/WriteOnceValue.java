/*
 * Wraps one fixed value, returned by get and quoted in the message used when something tries to
 * overwrite it.
 */
package app.launcher;

public final class WriteOnceValue implements OverwriteMessageProvider, java.util.function.Supplier<Object> {
	public final Object value;

	public WriteOnceValue(Object obj) {
		this.value = obj;
	}

	@Override
	public String getOverwriteMessage() {
		return "attempted to overwrite the existing value '" + this.value + '\'';
	}

	@Override
	public Object get() {
		return this.value;
	}
}
