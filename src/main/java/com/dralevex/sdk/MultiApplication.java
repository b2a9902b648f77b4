package com.dralevex.sdk;

/**
 * The application class the game extends, so that ChannelApplication's channel start runs.
 */
public class MultiApplication extends ChannelApplication {
}
