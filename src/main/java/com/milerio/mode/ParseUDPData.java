/*
 * Holds one ServerParam, created with zero-filled buffers, plus two integer counters.
 */
package com.milerio.mode;

import com.milerio.bean.ServerParam;

class ParseUDPData {
    public ServerParam p ;
    public int headCount;
    public int dataCount;
     public ParseUDPData(){
         p = new ServerParam();
     }
}
