// Stand-in for the platform's core plug-in: hands out the log4j logger of a class. When the host
// has configured no log4j appender, a console appender is set up once.
package com.dravera.pas.platform.core;

import org.apache.log4j.BasicConfigurator;
import org.apache.log4j.Logger;

public class PlatformCorePlugin
{
	public static synchronized Logger getLogger(Class<?> pClass)
	{
		if (!Logger.getRootLogger().getAllAppenders().hasMoreElements())
		{
			BasicConfigurator.configure();
		}
		return Logger.getLogger(pClass);
	}
}
