// Stand-in for the platform's exception logger: writes the exception with its stack trace to the
// platform log (log4j).
package com.dravera.pas.platform.core.utils;

import com.dravera.pas.platform.core.PlatformCorePlugin;

public class ExceptionLogger
{
	public static void logException(Throwable pThrowable)
	{
		PlatformCorePlugin.getLogger(ExceptionLogger.class).error(pThrowable.getMessage(), pThrowable);
	}
}
