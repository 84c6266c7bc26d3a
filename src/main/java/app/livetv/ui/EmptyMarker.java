/*
 * Declares a marker interface that has no members.
 */
package app.livetv.ui;

public interface EmptyMarker
{
}
