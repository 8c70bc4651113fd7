package app.video.controller;

/**
 * Tag type handed to setTag; it declares no members.
 */
public interface VideoMarker {}
