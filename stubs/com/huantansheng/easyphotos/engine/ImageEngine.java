// Stand-in for com.huantansheng.easyphotos.engine.ImageEngine (EasyPhotos library, not served by any
// registry). The stand-in album draws no thumbnails, so it asks the engine for nothing.
package com.huantansheng.easyphotos.engine;

public interface ImageEngine {
}
