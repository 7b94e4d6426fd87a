package com.galvevan.tv.data

/** A season of a series, as seriesEpisodes() answers it. */
typealias Season = SeasonDto
