package com.ralrotra.soccer_android.Models;

/**
 * A country of the league filter; the adapter only keeps these in a map, nothing reads them.
 */
public class CountryInfo {
}
