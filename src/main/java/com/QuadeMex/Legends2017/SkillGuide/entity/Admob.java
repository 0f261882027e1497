/*
 * Holds data only; Gson sets these fields by reflection and leaves null any key that the JSON
 * lacks.
 */
package com.QuadeMex.Legends2017.SkillGuide.entity;

/**
 * One entry of the server's list of ad unit ids, under the names of its JSON.
 */
public class Admob {

    public String APP_ID, BANNER, INTERSTITIAL, VID, NATIVE;

}
