package com.norlebex.ghostvsmonster;

//The game's one clock
public class GameGlobalTime extends GameTime {
}
