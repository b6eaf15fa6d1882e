/*
 * Empty abstract subclass of AbstractGenericBase declaring no members.
 */
package app.launcher;

public abstract class AbstractDelegate extends AbstractGenericBase {}
