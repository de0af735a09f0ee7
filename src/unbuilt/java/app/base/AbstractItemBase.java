/*
 * Abstract subclass of ItemBase that declares nothing further.
 */
package app.base;

public abstract class AbstractItemBase extends ItemBase
{
}
