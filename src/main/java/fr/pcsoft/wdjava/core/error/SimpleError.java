/*
 * BaseError holding only the message passed to its constructor.
 */
package fr.pcsoft.wdjava.core.error;

public final class SimpleError
    extends BaseError
{
    public SimpleError( String message)
    {
        super(message);
    }
}
