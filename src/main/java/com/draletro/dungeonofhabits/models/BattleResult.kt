package com.draletro.dungeonofhabits.models

// "monster" is the name of the monster's drawable, for example "slime".
data class BattleResult(val won: Boolean, val monster: String, val xp: Int, val gold: Int, val hpLost: Int)
