/*
 * Builds the category menu as a scene2d stage with animals, food and drink, random and back
 * buttons. The constructor creates the buttons and their listeners once, and build() lays them out
 * as overlaid full-screen tables, so build() can be called again without making new buttons. A
 * category press plays a click and hands a category key, a display title and a random flag to the
 * subclass through onCategorySelected. The back button, the Android back key and Backspace all
 * play a click and call back().
 */
package com.quadavo.pocketwordsearch.screens.stage;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Stack;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.quadavo.pocketwordsearch.game.Assets;
import com.quadavo.pocketwordsearch.util.AudioManager;
import com.quadavo.pocketwordsearch.util.MathEx;

public abstract class CategorySelectStage extends AbstractStage {

    private Button backButton;
    private Button animalButton;
    private Button fooddrinkButton;
    private Button randomButton;

    /**
     * The constructor runs init() so the buttons exist before any build() call lays them out.
     */
    public CategorySelectStage() {
        init();
    }

    public void init() {

        animalButton = new Button(Assets.instance.ui.skin, "animals");

        animalButton.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                AudioManager.instance.play(Assets.instance.sounds.click);
                // The first argument is the category key and the second is the title to display;
                // false marks a deliberate choice rather than a random one.
                onCategorySelected("animals", "Animals", false);
            }

        });

        fooddrinkButton = new Button(Assets.instance.ui.skin, "fooddrink");

        fooddrinkButton.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                AudioManager.instance.play(Assets.instance.sounds.click);
                onCategorySelected("food_and_drink", "Food & Drink", false);
            }

        });

        randomButton = new Button(Assets.instance.ui.skin, "random");

        randomButton.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                String category;
                // A result of 1 picks animals and any other result picks food_and_drink; the
                // generic "Word Search" title keeps the chosen category hidden.
                int rand = MathEx.randInt(0, 1);
                if (rand == 1)
                    category = "animals";
                else category = "food_and_drink";
                AudioManager.instance.play(Assets.instance.sounds.click);
                onCategorySelected(category, "Word Search", true);
            }

        });

        backButton = new Button(Assets.instance.ui.skin, "prevbutton");

        backButton.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                AudioManager.instance.play(Assets.instance.sounds.click);
                back();
            }

        });
    }

    /**
     * The layers are built before clear() runs, and they reuse the buttons from init(). clear()
     * then drops whatever an earlier build() left on the stage.
     */
    public void build() {
        Table animalLayer = buildAnimalLayer();
        Table foodLayer = buildFoodLayer();
        Table randomLayer = buildRandomLayer();
        Table layerNavButtons = buildNavButtonLayer();

        clear();

        // Stack gives every layer the full screen size and draws later children on top, so the
        // back-button layer is topmost. Each centred table is shifted by its own padding: animals
        // sits above the centre, food and drink at the centre, and random below it.
        Stack stack = new Stack();
        addActor(stack);
        // The size comes from the current window in pixels, so build() has to run again after a
        // resize to fill the new size.
        stack.setSize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        stack.add(animalLayer);
        stack.add(foodLayer);
        stack.add(randomLayer);
        stack.add(layerNavButtons);

    }

    private Table buildNavButtonLayer() {

        Table layer = new Table();
        // The table is anchored to the bottom-left corner with a 10-pixel inset, so the back
        // button stays in that corner at any screen size.
        layer.bottom().left().padBottom(10).padLeft(10);

        layer.row();
        layer.add(backButton);

        return layer;

    }
    private Table buildRandomLayer() {

        Table layer = new Table();
        layer.center();
        layer.row();
        layer.add(randomButton).padTop(200);
        return layer;

    }

    private Table buildAnimalLayer() {

        Table layer = new Table();
        layer.center();
        layer.row();
        layer.add(animalButton).padBottom(200);

        return layer;

    }
    private Table buildFoodLayer() {

        Table layer = new Table();
        layer.center();
        layer.row();
        layer.add(fooddrinkButton);

        return layer;

    }
    @Override
    public boolean keyDown(int keyCode) {

        // Android's back key and Backspace on desktop both leave the menu. The event is still
        // passed to super.keyDown, which gives the focused actor its turn.
        if (keyCode == Input.Keys.BACK || keyCode == Input.Keys.BACKSPACE) {
            AudioManager.instance.play(Assets.instance.sounds.click);
            back();
        }
        return super.keyDown(keyCode);
    }

    @Override
    public Texture getBackground() {
        return Assets.instance.assetBackgroundTexture.categoryground;
    }

    /**
     * Called after the click sound has played. The category is "animals" or "food_and_drink", and
     * isRandom is true only when the random button was pressed.
     */
    public abstract void onCategorySelected(String category, String name, boolean isRandom);

}
