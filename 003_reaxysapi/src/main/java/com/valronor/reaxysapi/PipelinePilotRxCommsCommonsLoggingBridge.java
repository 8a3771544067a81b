/*
 * Adapts the commons-logging Log interface to the Pipeline Pilot debug message channel, so the
 * HTTP client's log output shows up in the pipeline's debug messages. Whether an instance logs is
 * decided once, in the constructor: only names starting with "org.apache.http" (ignoring case)
 * qualify, and only if a first debugMessage call succeeds. Every level method forwards to log with
 * a numeric level, and every is*Enabled method returns that same flag, so levels are never
 * filtered one by one.
 */
package com.valronor.reaxysapi;

import com.evlalia.pilot.Context;
import com.evlalia.pilot.PilotException;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.logging.Log;

public class PipelinePilotRxCommsCommonsLoggingBridge implements Log
{
    /**
     * SimpleDateFormat is not thread-safe, so log synchronizes on this shared instance while
     * formatting.
     */
    protected static final DateFormat DATE_FORMAT = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss zzz");

    protected final String logName;
    protected final boolean loggingEnabled;

    public PipelinePilotRxCommsCommonsLoggingBridge(String logName)
    {
        this.logName = logName;
        // E.g. "org.apache.http.wire" qualifies; "org.apache.commons.x" does not, and no Context
        // call is made for it.
        boolean loggingEnabled = StringUtils.startsWithIgnoreCase(logName, "org.apache.http");
        if (loggingEnabled)
        {
            try
            {
                // Fails when not running inside Pipeline Pilot, in which case logging stays disabled
                Context.debugMessage("Enabling verbose logging for [" + logName + "]");
            }
            catch (PilotException e)
            {
                // Outside Pipeline Pilot the debug call throws, and the instance becomes a silent
                // no-op logger.
                loggingEnabled = false;
            }
        }
        this.loggingEnabled = loggingEnabled;
    }

    // Levels: 1 trace, 2 debug, 3 info, 4 warn, 5 error, 6 fatal
    protected void log(int level, Object message, Throwable thrown)
    {
        // Disabled instances return before any formatting or Context call.
        if (!loggingEnabled)
        {
            return;
        }
        StringBuffer buf = new StringBuffer();

        // Append format date
        synchronized (DATE_FORMAT)
        {
            buf.append(DATE_FORMAT.format(new Date())).append(" ");
        }

        // Append tag for message level
        switch (level)
        {
        // Levels outside 1 to 6 get no tag, but the line is still written.
        case 2:
            buf.append("[DEBUG] ");
            break;
        case 5:
            buf.append("[ERROR] ");
            break;
        case 6:
            buf.append("[FATAL] ");
            break;
        case 3:
            buf.append("[INFO] ");
            break;
        case 1:
            buf.append("[TRACE] ");
            break;
        case 4:
            buf.append("[WARN] ");
            break;
        }

        // Append log name and message
        buf.append(logName).append(" - ");
        // StringBuffer.append(Object) uses String.valueOf, so a null message prints as "null".
        buf.append(message);

        // Append Throwable reference and stack trace
        if (thrown != null)
        {
            // The throwable's toString goes in angle brackets, followed directly by its full stack
            // trace.
            buf.append(" <").append(thrown.toString()).append(">");
            StringWriter writer = new StringWriter();
            thrown.printStackTrace(new PrintWriter(writer, true));
            buf.append(writer.getBuffer());
        }

        // Send to Pipeline Pilot logger
        Context.debugMessage(buf.toString());
    }

    /**
     * All level methods are final, so a subclass can change output only by overriding log.
     */
    @Override
    public final void debug(Object message)
    {
        log(2, message, null);
    }

    @Override
    public final void debug(Object message, Throwable t)
    {
        log(2, message, t);
    }

    @Override
    public final void trace(Object message)
    {
        log(1, message, null);
    }

    @Override
    public final void trace(Object message, Throwable t)
    {
        log(1, message, t);
    }

    @Override
    public final void info(Object message)
    {
        log(3, message, null);
    }

    @Override
    public final void info(Object message, Throwable t)
    {
        log(3, message, t);
    }

    @Override
    public final void warn(Object message)
    {
        log(4, message, null);
    }

    @Override
    public final void warn(Object message, Throwable t)
    {
        log(4, message, t);
    }

    @Override
    public final void error(Object message)
    {
        log(5, message, null);
    }

    @Override
    public final void error(Object message, Throwable t)
    {
        log(5, message, t);
    }

    @Override
    public final void fatal(Object message)
    {
        log(6, message, null);
    }

    @Override
    public final void fatal(Object message, Throwable t)
    {
        log(6, message, t);
    }

    /**
     * Every is*Enabled returns the same flag, so a guard on isTraceEnabled is true whenever any
     * level would print.
     */
    @Override
    public final boolean isDebugEnabled()
    {
        return loggingEnabled;
    }

    @Override
    public final boolean isErrorEnabled()
    {
        return loggingEnabled;
    }

    @Override
    public final boolean isFatalEnabled()
    {
        return loggingEnabled;
    }

    @Override
    public final boolean isInfoEnabled()
    {
        return loggingEnabled;
    }

    @Override
    public final boolean isTraceEnabled()
    {
        return loggingEnabled;
    }

    @Override
    public final boolean isWarnEnabled()
    {
        return loggingEnabled;
    }
}
