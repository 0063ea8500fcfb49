package com.tormero.abi.actor.type;

/**
 * Who performed the action an event records.
 */
public enum ActorType {
  unknown (1),
  user (2);

  private final int value;
  ActorType(int value){
    this.value = value;
  }

  public int getValue(){
    return value;
  }
}
