/*
 * Getter and setter pairs for a nullable slot and limit.
 */
package app.launcher;

public interface SlotSettings {
	Integer getSlot();

	void setSlot(Integer slot);

	Integer getLimit();

	void setLimit(Integer limit);
}
