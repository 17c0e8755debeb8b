/*
 * Application subclass that stores itself in a static field on creation and tracks the resumed
 * activity through lifecycle callbacks, so static getters give other code the context and
 * foreground activity. Before onCreate has run, getContext returns null and getSharedPreferences
 * throws.
 */
package fr.pcsoft.wdjava.core.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

/**
 * L'application : donne le contexte de l'application et l'activité au premier plan.
 */
public class WDAppManager extends Application implements Application.ActivityLifecycleCallbacks
{
	private static WDAppManager ms_instance = null;
	private static Activity ms_activiteCourante = null;

	@Override
	public void onCreate()
	{
		super.onCreate();
		ms_instance = this;
		// From here on, each activity's resume and pause update ms_activiteCourante.
		registerActivityLifecycleCallbacks(this);
	}

	public static Context getContext()
	{
		return ms_instance;
	}

	// L'activité au premier plan, null quand aucune n'est affichée.
	public static Activity getActiviteCourante()
	{
		return ms_activiteCourante;
	}

	public static SharedPreferences getSharedPreferences(String nom)
	{
		// MODE_PRIVATE keeps the preference file to this application.
		return ms_instance.getSharedPreferences(nom, Context.MODE_PRIVATE);
	}

	@Override
	public void onActivityResumed(Activity activite)
	{
		ms_activiteCourante = activite;
	}

	@Override
	public void onActivityPaused(Activity activite)
	{
		// Only the activity that set the field clears it, so a late pause of the previous
		// activity, after the next one resumed, keeps the new one.
		if (ms_activiteCourante == activite)
		{
			ms_activiteCourante = null;
		}
	}

	@Override
	public void onActivityCreated(Activity activite, Bundle etat)
	{
	}

	@Override
	public void onActivityStarted(Activity activite)
	{
	}

	@Override
	public void onActivityStopped(Activity activite)
	{
	}

	@Override
	public void onActivitySaveInstanceState(Activity activite, Bundle etat)
	{
	}

	@Override
	public void onActivityDestroyed(Activity activite)
	{
	}
}
