/*
 * Starts activities. The static start method records the activity in a shared static list and
 * calls its onInit, both inside a Runnable passed to SyncGui.invokeAndWait, so callers need no
 * instance.
 */
package net.valvinor;

import java.util.ArrayList;
import java.util.List;

public class EventLoop
{
	/**
	 * Static, so each activity passed to start stays in this list; nothing in this class removes
	 * entries.
	 */
	private static List<MainActivity> activities = new ArrayList<>();
	private MainActivity mainActivity = null;
	private static EventLoop instance = null;

	private EventLoop()
	{
	}

	@Deprecated
	private static EventLoop getInstance()
	{
		if (instance == null)
		{
			instance = new EventLoop();
		}
		return instance;
	}

	private class ShutDownHook implements Runnable
	{

		@Override
		public void run()
		{
		}
	}

	public static void start(final MainActivity activity)
	{
		SyncGui.invokeAndWait(new Runnable()
		{
			@Override
			public void run()
			{
				activities.add(activity);
				activity.onInit();
			}
		});
	}

	@Deprecated
	private void startOld(final MainActivity mainActivity)
	{
		this.mainActivity = mainActivity;
		Runtime.getRuntime()
				.addShutdownHook(new Thread(new ShutDownHook()));

		SyncGui.invokeAndWait(new Runnable()
		{
			@Override
			public void run()
			{
				mainActivity.onInit();
			}
		});
	}
}
