package com.calverex.smart.scene.repository.api

/**
 * Data of the scene edit page.
 */
interface EditSceneRepository
