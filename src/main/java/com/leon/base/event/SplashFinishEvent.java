package com.leon.base.event;

/**
 * Posted by SplashProgressBarView when its progress is full.
 */
public class SplashFinishEvent {
}
