package com.dralevex.sdk.utils;

/**
 * The channel's configuration. Nothing reads one yet.
 */
public class ChannelConfigInfo {
}
