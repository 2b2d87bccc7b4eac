/*
 * Finds battery-level mipmap resource IDs by name and caches them per level in two
 * SparseIntArrays, one for SMO2 devices and one for heart-rate devices. A single lazily created
 * instance holds both caches.
 */
package tech.quatabex.blackhawk.utils;

import android.content.Context;
import android.util.SparseIntArray;

public class ElcPictureUtils {
    
    private SparseIntArray sparseSmo2PNGIntArray = new SparseIntArray();

    private SparseIntArray sparseHRPNGIntArray = new SparseIntArray();
    
    private static ElcPictureUtils instance;
    
    private ElcPictureUtils(){
        
    }
    
    /**
     * Builds the instance on the first call and checks again inside the class lock, so two
     * concurrent first calls create only one.
     */
    public static ElcPictureUtils instance(){
        
        if(instance == null){
            
            synchronized (ElcPictureUtils.class){
                
                if(instance == null){
                    
                    instance = new ElcPictureUtils();
                    
                }
                
            }

        }
        
        return instance;
        
    }
    
    public int getMipmapResourcesId(Context mContext, boolean isSmo2, int elc){
        
        int resourceId;
        
        // Levels are rounded down to a multiple of ten: 47 gives 40 and 100 gives 100. Any value
        // of 10 or less, including 0 and negatives, gives 10.
        int flag = 10;
        
        if(elc > 10){
            
            flag = elc / 10 * 10;
            
        }else if(elc > 10){

            flag = 100;
            
        }

        if(isSmo2){

            //值为0表示还没有缓存，需要查找并存储
            if(sparseSmo2PNGIntArray.get(flag) == 0){
                // The resource name is built from the bucket, for example t1_battery_40.
                resourceId = mContext.getResources().getIdentifier("t1_battery_" + flag, "mipmap", mContext.getPackageName());
                sparseSmo2PNGIntArray.put(flag, resourceId);
            }
            else{

                resourceId = sparseSmo2PNGIntArray.get(flag);

            }
            
        }else{

            if(sparseHRPNGIntArray.get(flag) == 0){

                // The heart-rate images use the h1_battery_ prefix with the same bucket, for
                // example h1_battery_40.
                resourceId = mContext.getResources().getIdentifier("h1_battery_" + flag, "mipmap", mContext.getPackageName());
                sparseHRPNGIntArray.put(flag, resourceId);
            }
            else{

                resourceId = sparseHRPNGIntArray.get(flag);

            }
            
        }
        
        return resourceId;
        
    }

}
