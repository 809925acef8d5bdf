package com.ais.constants;

/**
 * Constants that the base activity reads. init() sets them before the activity is created.
 */
public class Config {
    /** The store's page of the publisher's games, opened by the "More games" button. */
    public static String MORE_GAMES_URL;

    public static void init() {
        MORE_GAMES_URL = "market://search?q=pub:Cyvoro";
    }
}
