package com.calverex.smart.auto.page.track.api.eum

/** Marks a page whose visits are tracked. */
@Target(AnnotationTarget.CLASS)
annotation class Track

/** Marks a page tracked by its page type. */
@Target(AnnotationTarget.CLASS)
annotation class TrackPageType
