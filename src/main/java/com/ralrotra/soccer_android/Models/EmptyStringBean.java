package com.ralrotra.soccer_android.Models;

/**
 * Payload of calls whose answer carries nothing the app reads (e.g. marking a task done).
 */
public class EmptyStringBean {
}
