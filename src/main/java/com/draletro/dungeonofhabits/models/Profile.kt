package com.draletro.dungeonofhabits.models

data class Profile(
    val user: User?,
    val petLeft: Boolean,
    val hpLost: Int,
    val resetOccurred: Boolean
)

data class User(
    val email: String?,
    val selectedCharacter: String?,
    val selectedPet: Pet?,
    val level: Int,
    val hp: Int,
    val maxHp: Int,
    val atk: Int,
    val def: Int,
    val xp: Int,
    val gold: Int
)

data class Pet(val species: String?)
