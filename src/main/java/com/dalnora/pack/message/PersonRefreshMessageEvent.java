package com.dalnora.pack.message;

/**
 * Posted after a login changes the account, so the personal pages refresh.
 */
public class PersonRefreshMessageEvent {
}
