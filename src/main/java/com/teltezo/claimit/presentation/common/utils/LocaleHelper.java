package com.teltezo.claimit.presentation.common.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;

import com.teltezo.claimit.framework.persistance.SettingsRepository;

import java.util.Locale;

/**
 * Wraps a context in the app's language: the one saved at login, else the given or system one.
 */
public class LocaleHelper {

    /**
     * Uses the language saved at login (the settings need an application context, so activities
     * call this, not the App itself), falling back to the system language.
     */
    public static Context onAttach(Context context) {
        String language = SettingsRepository.instance(context).getPLanguage();
        return onAttach(context, TextUtils.isEmpty(language) ? Locale.getDefault().getLanguage() : language);
    }

    public static Context onAttach(Context context, String defaultLanguage) {
        return setLocale(context, defaultLanguage);
    }

    public static Context setLocale(Context context, String language) {
        // The language must not be null. forLanguageTag splits on "-", so "pt_BR" becomes "pt-BR";
        // left as is, the whole tag would be ill-formed and dropped.
        Locale locale = Locale.forLanguageTag(language.replace('_', '-'));
        // Changes the process-wide default, which also steers every later default-locale
        // formatting.
        Locale.setDefault(locale);
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        // Returns a new context. Only code using it sees the language; the given context is
        // unchanged.
        return context.createConfigurationContext(configuration);
    }
}
