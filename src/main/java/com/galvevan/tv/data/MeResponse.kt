/*
 * Wraps a single User, which defaults to User() when none is given.
 */
package com.galvevan.tv.data

data class MeResponse(val user: User = User())
