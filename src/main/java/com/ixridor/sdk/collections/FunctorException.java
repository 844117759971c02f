/*
 * Runtime exception that stores its own cause and reports it through getCause, whatever the
 * superclass constructor received. A static probe checks once, at class load, whether Throwable
 * declares getCause. Both stream overloads funnel into the PrintWriter overload, which prints an
 * extra "Caused by" trace only when that probe failed.
 */
package com.ixridor.sdk.collections;

import java.io.PrintStream;
import java.io.PrintWriter;

/**
 * Extension of {@link RuntimeException} that provides a chained stack trace when the JDK has no
 * nested Throwable support.
 */
public class FunctorException extends RuntimeException
{

    /** True if the root cause is supported by this JDK. */
    private static final boolean JDK_SUPPORTS_NESTED;

    static
    {
        // Where Throwable declares getCause the flag is true, and the inherited printing reaches
        // rootCause through the overridden getCause below.
        boolean flag;
        try
        {
            Throwable.class.getDeclaredMethod("getCause");
            flag = true;
        }
        catch (NoSuchMethodException nosuchmethodexception)
        {
            flag = false;
        }
        JDK_SUPPORTS_NESTED = flag;
    }

    private final Throwable rootCause;

    public FunctorException()
    {
        this.rootCause = null;
    }

    public FunctorException(String message)
    {
        super(message);
        this.rootCause = null;
    }

    public FunctorException(Throwable th)
    {
        // The message is copied from the cause, or left null when no cause is given.
        super((th == null ? null : th.getMessage()));
        rootCause = th;
    }

    public FunctorException(String message, Throwable th)
    {
        super(message);
        rootCause = th;
    }

    public void printStackTrace()
    {
        printStackTrace(System.err);
    }

    public void printStackTrace(PrintStream out)
    {
        // Locking the stream keeps this trace from interleaving with other writers synchronized on
        // it. The wrapper does not auto-flush, so output only appears after the explicit flush.
        synchronized (out)
        {
            PrintWriter pw = new PrintWriter(out, false);
            printStackTrace(pw);
            pw.flush();
        }
    }

    public void printStackTrace(PrintWriter out)
    {
        synchronized (out)
        {
            super.printStackTrace(out);
            if (rootCause != null && !JDK_SUPPORTS_NESTED)
            {
                out.print("Caused by: ");
                rootCause.printStackTrace(out);
            }
        }
    }

    public Throwable getCause()
    {
        return rootCause;
    }
}
