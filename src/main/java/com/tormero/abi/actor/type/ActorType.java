package com.tormero.abi.actor.type;

public enum ActorType {
  user
}
