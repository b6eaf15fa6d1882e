/*
 * Declares an abstract subclass of SpecBase that adds no members.
 */
package app.launcher;

public abstract class AbstractSpec
  extends SpecBase
{
}
