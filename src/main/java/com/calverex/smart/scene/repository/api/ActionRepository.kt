package com.calverex.smart.scene.repository.api

/**
 * Data of the scene action pages.
 */
interface ActionRepository
