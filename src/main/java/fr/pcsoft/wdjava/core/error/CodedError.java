/*
 * Error type that carries an integer code alongside its message; getCode returns 0 unless the
 * object was built with the message-and-code constructor.
 */
package fr.pcsoft.wdjava.core.error;

public final class CodedError
    extends BaseError
{
    private int code = 0;

    public CodedError()
    {
        super("");
    }

    public CodedError( String message)
    {
        super(message);
    }

    public CodedError( String messagePrincipal, String messageSecondaire)
    {
        super(messagePrincipal, messageSecondaire);
    }

    public CodedError( String message, int code)
    {
        super(message);
        this.code = code;
    }

    @Override
    public final int getCode()
    {
        return this.code;
    }
}
